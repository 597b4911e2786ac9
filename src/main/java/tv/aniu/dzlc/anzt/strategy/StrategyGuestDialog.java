/*
 * Builds and immediately shows a dialog with a fixed contact code. Both buttons copy that code to
 * the clipboard. One also tries to open a specific app through its launcher intent and then closes
 * the dialog, while the other only confirms the copy with a toast. All the work happens in the
 * constructor.
 */
package tv.aniu.dzlc.anzt.strategy;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.common.util.DisplayUtil;
import tv.aniu.dzlc.common.util.ToastUtil;

public class StrategyGuestDialog {
	public StrategyGuestDialog(Context context) {
		Dialog mDialog = new Dialog(context, R.style.dialog);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_strategy_guest, null);
		TextView tv = view.findViewById(R.id.strategy_guest_wx_code);
		tv.setText("service_wx01");
		view.findViewById(R.id.strategy_guest_open_wx).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
				ClipData myClip = ClipData.newPlainText("wx", "service_wx01");
				cm.setPrimaryClip(myClip);
				Intent intent;
				try {
					// getLaunchIntentForPackage returns null when the package is not installed, so
					// setAction then throws and the catch shows the install prompt.
					intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
					intent.setAction(Intent.ACTION_MAIN);
					intent.addCategory(Intent.CATEGORY_LAUNCHER);
					// NEW_TASK lets the launch work even when the given Context is not an
					// Activity.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				} catch (Exception e) {
					ToastUtil.showShortText("请先安装微信");
				}

				// Dismissed whether or not the launch succeeded, with the code already on the
				// clipboard.
				mDialog.dismiss();

			}
		});
		view.findViewById(R.id.strategy_guest_wx_copy).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
				ClipData myClip = ClipData.newPlainText("wx", "service_wx01");
				cm.setPrimaryClip(myClip);
				ToastUtil.showShortText("复制成功");
			}
		});
		mDialog.setContentView(view);
		// The dialog size is written into the window's attributes after setContentView, as 380 by
		// 320 dp converted to pixels.
		WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
		params.height = DisplayUtil.dip2px(380.0);
		params.width = DisplayUtil.dip2px(320.0);
		mDialog.setCanceledOnTouchOutside(true);
		mDialog.show();
	}
}
