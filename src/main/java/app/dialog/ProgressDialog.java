/*
 * Shows a loading panel with a title, a circular progress indicator scaled 0–100 and a percent
 * label, and forwards cancel-button clicks to an optional CancelListener. bindArgs must store the
 * message before initViews places it in the title, and setProgress updates both views once they
 * exist.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornelio.common.custom.CircleProgress;
import com.nornelio.common.views.BaseView;
import com.nornelio.video.R;

public class ProgressDialog extends BaseView implements View.OnClickListener{

    private String message;
    private TextView titleView;
    private CircleProgress circleProgress;
    private TextView percentView;
    private CancelListener cancelListener;
    private int progress;

    public ProgressDialog(Context context, ViewGroup root, String msg) {
        super(context, root, msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_progress_loading;
    }

    @Override
    public void initViews() {
        titleView = findView(R.id.title);
        titleView.setText(message);
        circleProgress = findView(R.id.progress);
        percentView = findView(R.id.textView);
        // A maximum of 100 lets the integer progress double as a percent, so setProgress(42) fills
        // 42 of 100 and shows "42%".
        circleProgress.setMaxProgress(100.0F);
        findView(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    protected void bindArgs(Object... args) {
        // args[0] must be a String, or the cast throws ClassCastException.
        message = (String) args[0];
    }

    public int getProgress() {
        return progress;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setProgress(int progress) {
        // Repeating the current value returns early and skips both view updates.
        if (this.progress == progress) {
            return;
        }
        this.progress = progress;

        // Views exist only after initViews() has run
        if(circleProgress != null){
            circleProgress.setCurProgress(progress);
            percentView.setText(progress + "%");
        }

    }

    @Override
    public void onClick(View v) {
        // Only the cancel button reacts, and with no listener set the click does nothing.
        if (v.getId() == R.id.btn_cancel) {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        }
    }

    public interface CancelListener {
        void onCancel();
    }
}
