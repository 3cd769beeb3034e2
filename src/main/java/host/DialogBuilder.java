package host;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * AppCompat's AlertDialog builder whose title, message and cancelable flag can also be set
 * through params.
 */
public class DialogBuilder extends AlertDialog.Builder {
    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog create() {
        // Params are applied only here, at create: a non-null title or message replaces one set
        // earlier, and a null leaves it.
        if (params.title != null) {
            setTitle(params.title);
        }
        if (params.message != null) {
            setMessage(params.message);
        }
        // Always applied, so an earlier setCancelable call is overridden.
        setCancelable(params.cancelable);
        return super.create();
    }
}
