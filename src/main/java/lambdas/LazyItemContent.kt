// A lazy list item's content as the app's composable lambdas write it: (scope, index, androidx.compose.runtime.Composer composer, changed flags).
package lambdas

interface LazyItemContent : Function4<Any?, Any?, Any?, Any?, Any?>
