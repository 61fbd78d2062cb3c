/*
 * Binds the private chat assistant layout to typed fields so callers reach its views without
 * repeated lookups. Callers start at either inflate overload, or at bind when they already hold an
 * inflated view. inflate always inflates without attaching, adds the result to the parent itself
 * if asked, then hands the root to bind. bind resolves sixteen child ids in a fixed order and
 * passes them with the root to the private constructor, so every field of a returned instance is
 * non-null. If any id is absent, bind throws a NullPointerException naming that resource instead
 * of returning a partial binding.
 */
package com.nornelio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornelio.main.R;

public final class ActivityPrivateChatAssistantBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the passed view to ScrollView, so a layout
   * with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView chatAssistantAddPicRv;

  @NonNull
  public final TextView chatAssistantAddPicTv;

  @NonNull
  public final EditText chatAssistantEt;

  @NonNull
  public final TextView chatAssistantEtNum;

  @NonNull
  public final ImageView chatAssistantHelp;

  /**
   * Bound as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View chatAssistantInputBg;

  @NonNull
  public final TextView chatAssistantPushTitle;

  @NonNull
  public final TextView chatAssistantSave;

  @NonNull
  public final CheckBox chatAssistantSendGiftCheck;

  @NonNull
  public final TextView chatAssistantSendGiftTitle;

  @NonNull
  public final CheckBox chatAssistantShareCheck;

  @NonNull
  public final TextView chatAssistantShareTitle;

  @NonNull
  public final TextView chatAssistantTitle;

  @NonNull
  public final CheckBox chatAssistantWatchCheck;

  @NonNull
  public final TextView chatAssistantWatchTitle;

  /**
   * The same ScrollView object as rootView: bind casts the root once for each and passes both, so
   * main and getRoot() always return the same view.
   */
  @NonNull
  public final ScrollView main;

  /**
   * Private, so instances only come from bind, which has already found every argument; it only
   * stores references and does no lookups or checks of its own.
   */
  private ActivityPrivateChatAssistantBinding(@NonNull ScrollView rootView,
      @NonNull ImageView btnBack, @NonNull RecyclerView chatAssistantAddPicRv,
      @NonNull TextView chatAssistantAddPicTv, @NonNull EditText chatAssistantEt,
      @NonNull TextView chatAssistantEtNum, @NonNull ImageView chatAssistantHelp,
      @NonNull View chatAssistantInputBg, @NonNull TextView chatAssistantPushTitle,
      @NonNull TextView chatAssistantSave, @NonNull CheckBox chatAssistantSendGiftCheck,
      @NonNull TextView chatAssistantSendGiftTitle, @NonNull CheckBox chatAssistantShareCheck,
      @NonNull TextView chatAssistantShareTitle, @NonNull TextView chatAssistantTitle,
      @NonNull CheckBox chatAssistantWatchCheck, @NonNull TextView chatAssistantWatchTitle,
      @NonNull ScrollView main) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.chatAssistantAddPicRv = chatAssistantAddPicRv;
    this.chatAssistantAddPicTv = chatAssistantAddPicTv;
    this.chatAssistantEt = chatAssistantEt;
    this.chatAssistantEtNum = chatAssistantEtNum;
    this.chatAssistantHelp = chatAssistantHelp;
    this.chatAssistantInputBg = chatAssistantInputBg;
    this.chatAssistantPushTitle = chatAssistantPushTitle;
    this.chatAssistantSave = chatAssistantSave;
    this.chatAssistantSendGiftCheck = chatAssistantSendGiftCheck;
    this.chatAssistantSendGiftTitle = chatAssistantSendGiftTitle;
    this.chatAssistantShareCheck = chatAssistantShareCheck;
    this.chatAssistantShareTitle = chatAssistantShareTitle;
    this.chatAssistantTitle = chatAssistantTitle;
    this.chatAssistantWatchCheck = chatAssistantWatchCheck;
    this.chatAssistantWatchTitle = chatAssistantWatchTitle;
    this.main = main;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); with no parent, the inflater generates no LayoutParams
   * for the root, and the root stays detached.
   */
  @NonNull
  public static ActivityPrivateChatAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateChatAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is the layout root itself
    // rather than the parent. The parent is still passed so the root receives LayoutParams that
    // match that container.
    View root = inflater.inflate(R.layout.activity_private_chat_assistant, parent, false);
    // Attachment is done by hand after inflating; when attachToParent is true the parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view of this layout. Lookups go through
   * ViewBindings.findChildViewById, which searches below the root by id. A view that carries the
   * id but is of another class fails the assignment with a ClassCastException rather than the
   * missing-id error.
   */
  @NonNull
  public static ActivityPrivateChatAssistantBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The block can only be left by a break or by the final return. The check order decides what
    // is reported: if both btn_back and chat_assistant_save are missing, only btn_back is named,
    // because it is checked first.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.chat_assistant_add_pic_rv;
      RecyclerView chatAssistantAddPicRv = ViewBindings.findChildViewById(rootView, id);
      if (chatAssistantAddPicRv == null) {
        break missingId;
      }

      id = R.id.chat_assistant_add_pic_tv;
      TextView chatAssistantAddPicTv = ViewBindings.findChildViewById(rootView, id);
      if (chatAssistantAddPicTv == null) {
        break missingId;
      }

      id = R.id.chat_assistant_et;
      EditText chatAssistantEt = ViewBindings.findChildViewById(rootView, id);
      if (chatAssistantEt == null) {
        break missingId;
      }

      id = R.id.chat_assistant_et_num;
      TextView chatAssistantEtNum = ViewBindings.findChildViewById(rootView, id);
      if (chatAssistantEtNum == null) {
        break missingId;
      }

      id = R.id.chat_assistant_help;
      ImageView chatAssistantHelp = ViewBindings.findChildViewById(rootView, id);
      if (chatAssistantHelp == null) {
        break missingId;
      }

      id = R.id.chat_assistant_input_bg;
      View chatAssistantInputBg = ViewBindings.findChildViewById(rootView, id);
      if (chatAssistantInputBg == null) {
        break missingId;
      }

      id = R.id.chat_assistant_push_title;
      TextView chatAssistantPushTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatAssistantPushTitle == null) {
        break missingId;
      }

      id = R.id.chat_assistant_save;
      TextView chatAssistantSave = ViewBindings.findChildViewById(rootView, id);
      if (chatAssistantSave == null) {
        break missingId;
      }

      id = R.id.chat_assistant_send_gift_check;
      CheckBox chatAssistantSendGiftCheck = ViewBindings.findChildViewById(rootView, id);
      if (chatAssistantSendGiftCheck == null) {
        break missingId;
      }

      id = R.id.chat_assistant_send_gift_title;
      TextView chatAssistantSendGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatAssistantSendGiftTitle == null) {
        break missingId;
      }

      id = R.id.chat_assistant_share_check;
      CheckBox chatAssistantShareCheck = ViewBindings.findChildViewById(rootView, id);
      if (chatAssistantShareCheck == null) {
        break missingId;
      }

      id = R.id.chat_assistant_share_title;
      TextView chatAssistantShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatAssistantShareTitle == null) {
        break missingId;
      }

      id = R.id.chat_assistant_title;
      TextView chatAssistantTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatAssistantTitle == null) {
        break missingId;
      }

      id = R.id.chat_assistant_watch_check;
      CheckBox chatAssistantWatchCheck = ViewBindings.findChildViewById(rootView, id);
      if (chatAssistantWatchCheck == null) {
        break missingId;
      }

      id = R.id.chat_assistant_watch_title;
      TextView chatAssistantWatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatAssistantWatchTitle == null) {
        break missingId;
      }

      // The root needs no lookup: it is the passed view, cast to ScrollView, and it is stored both
      // as main and as rootView.
      ScrollView main = (ScrollView) rootView;

      return new ActivityPrivateChatAssistantBinding((ScrollView) rootView, btnBack,
          chatAssistantAddPicRv, chatAssistantAddPicTv, chatAssistantEt, chatAssistantEtNum,
          chatAssistantHelp, chatAssistantInputBg, chatAssistantPushTitle, chatAssistantSave,
          chatAssistantSendGiftCheck, chatAssistantSendGiftTitle, chatAssistantShareCheck,
          chatAssistantShareTitle, chatAssistantTitle, chatAssistantWatchCheck,
          chatAssistantWatchTitle, main);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns the
    // numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
