package navhost

/** The screens' navigator, as TackSuspendWork kind 1 names it. */
interface ScreenNavigator : navigation.Navigator
