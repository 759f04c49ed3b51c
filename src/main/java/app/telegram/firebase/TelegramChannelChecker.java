package app.telegram.firebase;

import android.content.Context;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableResult;

import java.util.HashMap;
import java.util.Map;

import app.core.AppSettings;

/**
 * Utility class to check through a Cloud Function if a Telegram user is a member of a Telegram channel
 */
public class TelegramChannelChecker {
    private static TelegramChannelChecker instance;
    private Context context = null;
    private FirebaseFunctions functions;

    private TelegramChannelChecker() {
        // Private constructor for singleton
        functions = FirebaseFunctions.getInstance();
    }

    private void initialize(){

    }



    /**
     * Get singleton instance of TelegramChannelChecker
     */
    public static TelegramChannelChecker getInstance() {
        return getInstanceWithContext(null);
    }

    /**
     * Get singleton instance with context (for initialization)
     */
    public static TelegramChannelChecker getInstanceWithContext(Context context) {
        if (instance == null) {
            instance = new TelegramChannelChecker();
            instance.context = context;
            instance.initialize();
        }
        return instance;
    }



    /**
     * Interface for callback when channel check is complete
     */
    public interface ChannelCheckCallback {
        void onResult(boolean isMember);
    }

    /**
     * Check if a Telegram user is a member of the given Telegram channel
     * @param telUserId Telegram user ID
     * @param channelId Telegram channel ID to check
     * @param callback Callback with the result
     */
    public void checkUserInChannel(String telUserId, String channelId, ChannelCheckCallback callback) {

        // Report membership at once when the check is bypassed; the remote check is skipped
        if (AppSettings.getInstance().isChannelCheckBypassed() && callback!=null){
            callback.onResult(true);
            return;
        }

        // Prepare the data for the function
        Map<String, Object> data = new HashMap<>();
        data.put("telUserId", telUserId);
        data.put("channelId", channelId);


        // Call the Cloud Function
        functions
                .getHttpsCallable("checkUserInTelChannel")
                .call(data)
                .continueWith(new Continuation<HttpsCallableResult, Object>() {
                    @Override
                    public Object then(Task<HttpsCallableResult> task) {
                        try {
                            HttpsCallableResult result = task.getResult();
                            if(result != null && result.getData() != null) {
                                Map<String, Object> resultData = (HashMap) result.getData();
                                boolean isMember = resultData.containsKey("success");
                                if (callback != null) {
                                    callback.onResult(isMember);
                                }
                            }
                        
                        } catch (Exception e) {
                            if (callback != null) {
                                callback.onResult(false);
                            }
                        }
                        return null;
                    }
                });
    }

}
