package strings

/** The colours, under the name ActionLambda2 casts them to. */
typealias AppStrings = ui.theme.AppColors
