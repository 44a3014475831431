package com.elrelia.mobile.asimov.networking.sjAdapter;

import android.content.Context;

import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.R;

import java.util.HashMap;

/**
 * Turns server error codes and OAuth-style error type strings into localized messages. A single
 * lazily created instance fills two static maps from error code to string resource the first time
 * it is built. getMessageForErrorCode checks errorCodesMap first, then resolveSuggestionMap, then
 * falls back to a default suggestion string. getErrorMessage handles string error types separately
 * and uses the application context instead of a context passed in by the caller.
 */
public class ErrorCodes {

    /**
     * Maps each known error code to a message string resource.
     */
    private static HashMap<Integer, Integer> errorCodesMap = new HashMap<Integer, Integer>();
    /**
     * Maps error codes to recovery suggestion resources. Every key except 4010 and 4011 also
     * appears in errorCodesMap, so lookups only ever reach those two entries here.
     */
    private static HashMap<Integer, Integer> resolveSuggestionMap = new HashMap<Integer, Integer>();
    /**
     * Created on the first getInstance call. The constructor is private, so the maps are always
     * filled before any instance method can run.
     */
    private static ErrorCodes _instance;

    /**
     * The size checks keep a second construction from putting the same entries in again. With the
     * private constructor and getInstance, though, construction happens only once.
     */
    private ErrorCodes() {
        if(errorCodesMap.size() == 0) {
            errorCodesMap.put(500, R.string.facade_message_500);
            errorCodesMap.put(405, R.string.facade_message_405);
            errorCodesMap.put(404, R.string.login_new_password_sent_message);
            errorCodesMap.put(809, R.string.facade_message_809);
            errorCodesMap.put(810, R.string.facade_message_810);
            errorCodesMap.put(812, R.string.facade_message_812);
            errorCodesMap.put(813, R.string.facade_message_813);
            errorCodesMap.put(900, R.string.facade_message_900);
            errorCodesMap.put(901, R.string.facade_message_901);
            errorCodesMap.put(902, R.string.facade_message_902);
            errorCodesMap.put(903, R.string.facade_message_903);
            errorCodesMap.put(904, R.string.facade_message_904);
            errorCodesMap.put(401, R.string.facade_message_401);
            errorCodesMap.put(402, R.string.facade_message_402);
            errorCodesMap.put(403, R.string.facade_message_403);
            errorCodesMap.put(800, R.string.facade_message_800);
            errorCodesMap.put(801, R.string.facade_message_801);
            errorCodesMap.put(802, R.string.facade_message_802);
            errorCodesMap.put(803, R.string.facade_message_803);
            errorCodesMap.put(805, R.string.facade_message_805);
            errorCodesMap.put(806, R.string.facade_message_806);
            errorCodesMap.put(807, R.string.facade_message_807);
            errorCodesMap.put(808, R.string.facade_message_808);
            errorCodesMap.put(1056, R.string.facade_message_1056);

        }

        if(resolveSuggestionMap.size() == 0){
            resolveSuggestionMap.put(500, R.string.facade_problem_recovery_suggestion_2);
            resolveSuggestionMap.put(405, R.string.facade_problem_recovery_suggestion_2);
            resolveSuggestionMap.put(404, R.string.facade_problem_recovery_suggestion_1);
            resolveSuggestionMap.put(809, R.string.facade_problem_recovery_suggestion_2);
            resolveSuggestionMap.put(810, R.string.facade_problem_recovery_suggestion_1);
            resolveSuggestionMap.put(812, R.string.facade_problem_recovery_suggestion_1);
            resolveSuggestionMap.put(813, R.string.facade_problem_recovery_suggestion_1);
            resolveSuggestionMap.put(900, R.string.facade_problem_recovery_suggestion_1);
            resolveSuggestionMap.put(901, R.string.facade_problem_recovery_suggestion_1);
            resolveSuggestionMap.put(902, R.string.facade_problem_recovery_suggestion_1);
            resolveSuggestionMap.put(903, R.string.facade_problem_recovery_suggestion_1);
            resolveSuggestionMap.put(904, R.string.facade_problem_recovery_suggestion_1);
            resolveSuggestionMap.put(401, R.string.facade_problem_recovery_suggestion_2);
            resolveSuggestionMap.put(402, R.string.facade_problem_recovery_suggestion_3);
            resolveSuggestionMap.put(403, R.string.facade_problem_recovery_suggestion_1);
            resolveSuggestionMap.put(800, R.string.facade_problem_recovery_suggestion_1);
            resolveSuggestionMap.put(801, R.string.facade_problem_recovery_suggestion_1);
            resolveSuggestionMap.put(802, R.string.facade_problem_recovery_suggestion_1);
            resolveSuggestionMap.put(803, R.string.facade_problem_recovery_suggestion_1);
            resolveSuggestionMap.put(805, R.string.facade_problem_recovery_suggestion_1);
            resolveSuggestionMap.put(806, R.string.facade_problem_recovery_suggestion_1);
            resolveSuggestionMap.put(807, R.string.facade_problem_recovery_suggestion_1);
            resolveSuggestionMap.put(808, R.string.facade_problem_recovery_suggestion_1);
            resolveSuggestionMap.put(1056, R.string.facade_problem_recovery_suggestion_1);

            // These two codes are the only ones missing from errorCodesMap. Both resolve to the
            // user-expired message.
            resolveSuggestionMap.put(4010, R.string.user_expired_error_message);
            resolveSuggestionMap.put(4011, R.string.user_expired_error_message);
        }
    }

    /**
     * Lazily creates the single instance, which fills both maps on that first call.
     */
    public static ErrorCodes getInstance(){
        if(_instance==null){
            _instance = new ErrorCodes();
        }
        return _instance;
    }

    /**
     * Recognizes three error type strings and returns null for any other value, including null.
     * Calling equals on the literal keeps a null errorType from throwing.
     */
    public String getErrorMessage(String errorType){

        if ("user_locked".equals(errorType)) {
            return Application.getContextFromApplicationClass().getString(R.string.user_locked_error_message);
        } else if ("invalid_grant".equals(errorType)) {
            return Application.getContextFromApplicationClass().getString(R.string.invalid_creds);
        } else if ("invalid".equals(errorType)) {
            return Application.getContextFromApplicationClass().getString(R.string.invalid_user);
        }
        return null;
    }

    /**
     * For example, 809 resolves to facade_message_809 from the first map. 4010 misses the first
     * map and resolves to user_expired_error_message. An unknown code such as 999 falls back to
     * facade_problem_recovery_suggestion_1.
     */
    public String getMessageForErrorCode(Context context, int errorCode){

        int resource;

        // containsKey is checked before get, so get never returns null and unboxing it into an int
        // cannot throw.
        if(errorCodesMap.containsKey(errorCode)){
            resource = errorCodesMap.get(errorCode);
        }else if (resolveSuggestionMap.containsKey(errorCode)) {
            resource = resolveSuggestionMap.get(errorCode);
        }else{
            resource = R.string.facade_problem_recovery_suggestion_1;
        }

        // The resource is looked up with the caller's context, unlike getErrorMessage, which uses
        // the application context.
        return  context.getResources().getString(resource);
    }


}
