package data

/** The session store under the name TackApp imports (restore = loadToken). */
typealias SessionStore = app.repository.SessionStore
