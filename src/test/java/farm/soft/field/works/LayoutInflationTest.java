package farm.soft.field.works;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {
    @Test
    public void inflatesAnAppLayoutWithMaterialViewsAndAppStrings() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View root = LayoutInflater.from(context).inflate(R.layout.activity_no_internet, null);
        TextView retry = root.findViewById(R.id.retryButton);
        assertEquals(context.getString(R.string.retry), retry.getText().toString());
    }
}
