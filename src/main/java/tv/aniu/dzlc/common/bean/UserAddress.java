package tv.aniu.dzlc.common.bean;

/**
 * A user's postal address. UserManager.setUserAddress takes one but keeps none of it, so no field
 * is read yet.
 */
public class UserAddress {
}
