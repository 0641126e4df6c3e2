package alert;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * The buttons of an alert dialog with the message each click sends; the handler dismisses the
 * dialog on message 1.
 */
public final class DialogButtons {
    public View positiveButton;
    public Message positiveMessage;
    public View negativeButton;
    public Message negativeMessage;
    public View neutralButton;
    public Message neutralMessage;
    public Handler handler;
    /**
     * Typed as Object, so whoever uses it must cast it back to the dialog class expected.
     */
    public Object dialog;
}
