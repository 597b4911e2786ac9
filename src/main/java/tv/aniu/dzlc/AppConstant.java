package tv.aniu.dzlc;

import android.content.Context;

import tv.aniu.dzlc.common.listener.OnDataChangedListener;
import tv.aniu.dzlc.user.login.LoginManager;

/**
 * Hosts of the H5 pages of each flavour and the fixed ids this flavour sends. Every host ends with
 * "/", so a relative page path is appended directly.
 */
public class AppConstant {

    /**
     * H5 host of the anzt flavour (股票智投).
     */
    public static final String AN_HOST = "https://h5.anzt.example/";

    /**
     * H5 host of the dzcj flavour.
     */
    public static final String DZ_HOST = "https://h5.dzcj.example/";

    /**
     * H5 host of the wgp flavour.
     */
    public static final String WGP_HOST = "https://h5.wgp.example/";

    /**
     * Id of the splash ad slot of this flavour, sent as "id" to searchAdvertise.
     */
    public static final String ADID = "46";

    /**
     * Guest tab of a live room in the other flavours; callers append "?id=" or "?dbid=".
     */
    public static final String DZ_LIVING_GUEST = DZ_HOST + "dzcj/guest.html";

    /**
     * Page that invites an advisor to answer a question.
     */
    public static final String WGP_ASK_INVITE = WGP_HOST + "wgp_vue/AskInvite.html";

    /**
     * Lets code of the common layer, which cannot see the user module, ask for a sign-in: the
     * listener opens the sign-in screen from the context it is given.
     */
    public static OnDataChangedListener<Context> genarateUserListener() {
        return context -> LoginManager.getInstance().showLogin(context);
    }

    private AppConstant() {
    }
}
