/*
 * Bottom-anchored dialog that hosts one game view in the layout's container, chosen by the game
 * type given to the constructor and kept in the arguments. onActivityCreated builds the holder and
 * wires the text callback and title. onDestroy detaches, removes and destroys the holder, so the
 * game view lives only as long as the fragment. Type 1 also gets a callback that opens a rules
 * page in a web view and lets the game close the dialog.
 */
package game;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import cn.sharesdk.R;

import app.game.BaseGameView;

import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.dialog.AbsDialogFragment;

import game.fruit.GameFruitViewHolder;
import game.greedy.CrazyGreedyViewHolder;
import game.greedy.GreedyCallback;
import game.guesssize.GameGuessSizeViewHolder;

import live.callback.TextCallback;

public class GameContainDialogFragment extends AbsDialogFragment {
    private String gameUrl;
    private int gameType;
    private BaseGameView holder;
    private TextCallback listener;

    /**
     * The URL and the type are kept in the arguments, which the system's re-creation keeps, and the
     * listener in a field; they are read once in onActivityCreated.
     */
    public GameContainDialogFragment(String gameUrl, int gameType, TextCallback listener) {
        Bundle args = new Bundle();
        args.putString("gameUrl", gameUrl);
        args.putInt("gameType", gameType);
        setArguments(args);
        this.listener = listener;
    }

    public GameContainDialogFragment() {
        this(null, 0, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_greedy;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        gameUrl = args.getString("gameUrl");
        gameType = args.getInt("gameType");
        FrameLayout container = findViewById(R.id.container);
        // Types 1, 3 and 4 are handled. Any other value leaves holder null, so the container stays
        // empty and both setup and teardown are skipped.
        if (gameType == 1) {
            holder = new CrazyGreedyViewHolder(mContext, container);
            CrazyGreedyViewHolder greedyViewHolder = (CrazyGreedyViewHolder) (holder);
            greedyViewHolder.setCallback(new GreedyCallback() {
                @Override
                public void onRuleClick() {
                    WebViewActivity.open(mContext, "https://cdndata.example/game/greedy_h5/v2/index.html");
                }

                @Override
                public void close() {
                    // The game's close request dismisses the whole dialog.
                    dismiss();
                }
            });
        } else if (gameType == 3) {
            holder = new GameGuessSizeViewHolder(mContext, container);
        } else if (gameType == 4) {
            holder = new GameFruitViewHolder(mContext, container);
        }
        if (holder != null) {
            // The listener must be set before the view is attached, so the game can report text
            // from its first frame.
            holder.setListener(listener);
            holder.reattachView();
            holder.attachToActivity();
            // gameUrl is passed to updateTitle exactly as it was given.
            holder.updateTitle(gameUrl);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This null check mirrors the unknown-type case in onActivityCreated.
        if (holder != null) {
            holder.detachFromActivity();
            holder.removeFromParent();
            holder.onDestroy();
        }
    }

    @Override
    protected void setWindowAttributes(Window window) {
        // Full width and wrap height at the bottom, sliding in from below.
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

}
