/*
 * Keeps one user id for the install in PreferenceUtils, creating a random eight-digit id the first
 * time it is read.
 */
package unnamed;

import java.util.Random;

/**
 * The user of this device. A guest gets a numeric ID on first use, kept in the app's settings;
 * clear() forgets it (and the next user starts afresh).
 */
public class UserInfoManager {
    private static final String KEY_USER_ID = "USER_ID";
    private static final UserInfoManager INSTANCE = new UserInfoManager();

    public static UserInfoManager getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        String id = PreferenceUtils.getString(KEY_USER_ID, "");
        if (id.isEmpty()) {
            // Adding 10000000 to a value from 0 to 89999999 gives 10000000..99999999, so the id
            // always has eight digits.
            id = String.valueOf(10000000 + new Random().nextInt(90000000));
            PreferenceUtils.putString(KEY_USER_ID, id);
        }
        return id;
    }

    /** Forgets the stored user. */
    public void clear() {
        // Writing null removes the key, so the next getUserId reads an empty string and makes a
        // new id.
        PreferenceUtils.putString(KEY_USER_ID, null);
    }
}
