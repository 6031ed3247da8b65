package v3;

import android.content.Context;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * MaterialAlertDialogBuilder under the names ClickActionListener uses: b holds its parameters,
 * b(view) is setView and a() is create.
 */
public class b_2 extends MaterialAlertDialogBuilder {
    public final e.d_2 b = new e.d_2();

    public b_2(Context context) {
        super(context);
    }

    public b_2 b(View view) {
        setView(view);
        return this;
    }

    public AlertDialog a() {
        setCancelable(b.f);
        return create();
    }
}
