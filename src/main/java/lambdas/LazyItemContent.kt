// A lazy list item's content as the app's composable lambdas write it: (scope, index, e0.s_2 composer, changed flags).
package lambdas

interface LazyItemContent : Function4<Any?, Any?, Any?, Any?, Any?>
