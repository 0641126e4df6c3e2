/*
 * A callable that hides the loading dialog and then writes a message onto the email or password
 * field for each check in results. It touches views, so it must run on the main thread.
 */
package farm.soft.field.works.screens.login.actions

import farm.soft.field.works.R
import farm.soft.field.works.screens.login.LoginViewModel
import farm.soft.field.works.screens.login.validation.LoginCheckResult

/** Shows each failed check on its field. */
class ValidationResultsAction(
    private val viewModel: LoginViewModel,
    private val results: Set<LoginCheckResult>,
    kind: Int
) : () -> Unit {
    override fun invoke() {
        val activity = viewModel.activity
        // loadingDialog is nullable, and the safe call skips dismissal when no dialog was shown.
        activity.loadingDialog?.dismiss()
        val binding = activity.binding
        // A field keeps only the last error written to it, so if results holds both
        // BAD_LOGIN_EMPTY and BAD_LOGIN_NOT_VALID, whichever comes later in the set's iteration
        // order is shown.
        for (result in results) {
            when (result) {
                LoginCheckResult.BAD_LOGIN_EMPTY -> binding.editText.error = activity.getString(R.string.login_email_empty)
                LoginCheckResult.BAD_LOGIN_NOT_VALID -> binding.editText.error = activity.getString(R.string.login_email_not_valid)
                LoginCheckResult.BAD_PASSWORD_EMPTY -> binding.inputEditText.error = activity.getString(R.string.login_password_empty)
                LoginCheckResult.BAD_PASSWORD_SHORT -> binding.inputEditText.error = activity.getString(R.string.login_password_short)
                // OK writes nothing, and no error is cleared here, so an earlier message stays
                // until something else resets it.
                LoginCheckResult.OK -> {}
            }
        }
    }
}
