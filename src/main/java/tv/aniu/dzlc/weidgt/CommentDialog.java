package tv.aniu.dzlc.weidgt;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseDialog;
import tv.aniu.dzlc.user.UserManager;

/**
 * The comment box of a chat: the text and, for inner users, the nickname and avatar to post
 * under; "发送" hands them to the listener when the text is not empty.
 */
public class CommentDialog extends BaseDialog {

    private final OnSubmitClickListener listener;

    public CommentDialog(Context context, OnSubmitClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getContentId() {
        return R.layout.dialog_comment;
    }

    @Override
    protected void initView() {
        super.initView();
        EditText content = findViewById(R.id.comment_content);
        EditText nickName = findViewById(R.id.comment_nick_name);
        EditText avatar = findViewById(R.id.comment_avatar);
        int inner = UserManager.getInstance().getUser().getInnerUser() > 0 ? View.VISIBLE : View.GONE;
        nickName.setVisibility(inner);
        avatar.setVisibility(inner);
        findViewById(R.id.comment_send).setOnClickListener(v -> {
            String text = content.getText().toString().trim();
            if (TextUtils.isEmpty(text)) return;
            listener.onSubmit(text, nickName.getText().toString(), avatar.getText().toString());
            dismiss();
        });
    }

    /** The text, nickname and avatar to post. */
    public interface OnSubmitClickListener {
        void onSubmit(String content, String nickName, String userAvatar);
    }
}
