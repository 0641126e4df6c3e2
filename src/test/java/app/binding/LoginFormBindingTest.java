/*
 * Checks both directions of the login form's data binding. A value set on the view model's email
 * shows up in editText once the main looper has run. Text typed into inputEditText reaches
 * viewModel.password at once.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import farm.soft.field.works.screens.login.LoginViewModel;
import farm.soft.field.works.screens.login.view.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginFormBindingTest {
    @Test
    public void emailReachesItsFieldAndTypedPasswordReachesTheViewModel() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginFormBindingImpl binding = activity.binding;
        LoginViewModel viewModel = binding.viewModel;

        viewModel.email.set("driver@farm.example");
        // The binding applies a model change on a later main-thread pass, so the looper is drained
        // before the field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("driver@farm.example", binding.editText.getText().toString());

        // No idle is needed here: the assertion right after setText shows that the view-to-model
        // update happens inside the call.
        binding.inputEditText.setText("secret7");
        assertEquals("secret7", viewModel.password.get());
    }
}
