// The update states under the names the settings files use.
package app.update.install

typealias ReadyState = Ready
typealias ConfirmState = Confirm
typealias FailedState = Failed
