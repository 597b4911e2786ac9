/*
 * Requests Android runtime permissions through PermissionX and reports the outcome through
 * OnPermissionResultListener. The single-permission variant first shows
 * PermissionRequestBeforeDialog with the description and starts the request only after the user
 * agrees. The list variant requests immediately. Both reuse the description for the explain-reason
 * dialog.
 */
package tv.aniu.dzlc.common.util;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;

import java.util.List;

import tv.aniu.dzlc.common.widget.pop.PermissionRequestBeforeDialog;

public class PermissionUtils {

    public interface OnPermissionResultListener {
        void onGranted();
        void onDenied();
    }

    public static void requestPermission(FragmentActivity activity, String permision, String desc, OnPermissionResultListener listener) {
        // The listener is called only from inside onAgreed, so if the user never agrees, neither
        // onGranted nor onDenied fires.
        PermissionRequestBeforeDialog.getInstance(activity, desc, new PermissionRequestBeforeDialog.OnAgreeClickListener() {
            @Override
            public void onAgreed() {
                PermissionX.init(activity).permissions(permision)
                        .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, desc, "同意", "拒绝"))
                        .request((granted, grantedList, deniedList) -> {
                            // granted is true only when every requested permission was allowed; a
                            // single denial goes to onDenied.
                            if(granted){
                                listener.onGranted();
                            }else{
                                listener.onDenied();
                            }
                        });
            }
        });
    }

    public static void requestPermission(FragmentActivity activity, List<String> permissions, String desc, OnPermissionResultListener listener) {
        PermissionX.init(activity).permissions(permissions)
        .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, desc, "同意", "拒绝"))
        .request((granted, grantedList, deniedList) -> {
            if(granted){
                listener.onGranted();
            }else{
                listener.onDenied();
            }
        });
    }
}
