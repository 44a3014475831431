/*
 * Speaks text aloud through Android's TextToSpeech engine and picks a language for each utterance.
 * The constructor builds the engine, which starts asynchronously and reports back through onInit.
 * Until onInit succeeds, requests to speak are queued in futureSpeeches and then replayed. Once
 * the engine is ready, each request goes through ML Kit language identification, sets the engine
 * locale from the result, and appends the text to the engine queue. If initialisation fails, a
 * permanent flag turns later speak, stop and pause calls into no-ops.
 */
package com.elrelia.mobile.asimov.services;

import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import com.google.mlkit.nl.languageid.IdentifiedLanguage;
import com.google.mlkit.nl.languageid.LanguageIdentification;
import com.google.mlkit.nl.languageid.LanguageIdentifier;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.utilities.DeviceHelper;
import com.elrelia.mobile.asimov.utilities.ExtensionsKt;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

public class TextToSpeechService implements TextToSpeech.OnInitListener {
    public static final String TEXT_TO_SPEECH = "TextToSpeech";
    /**
     * Speech rate applied in onInit once initialisation succeeds; 1.0 is normal speed, so speech
     * runs slightly slower.
     */
    private final Float rate = 0.9f;
    /**
     * Character offset into the current text from which resumeSpeech restarts; it is 0 unless
     * something else changes it.
     */
    private int textCounter = 0;
    /**
     * A single parameter bundle reused by every speak call; startSpeech refreshes its stream key
     * each time before queuing.
     */
    private Bundle bundle;
    private TextToSpeech textToSpeech;
    private int streamType;
    private boolean forceDeviceSpeaker;
    /**
     * Set by onInit on a failed or throwing init and never cleared, so every later speak, pause
     * and stop request is ignored.
     */
    private boolean textToSpeechInitFailed = false;
    /**
     * Set only in onInit on success; until then startSpeech queues text instead of speaking it.
     */
    private boolean textToSpeechReady = false;
    /**
     * Requests made before the engine is ready, kept in insertion order so they replay in the
     * order they were asked for.
     */
    private LinkedHashSet<TextToSpeechBundle> futureSpeeches;
    private TextToSpeechBundle text; // The current text used to speech.

    LanguageIdentifier languageIdentifier = null;
    private TextToSpeechBundle currentText;

    private String googleTtsEngineId = "com.google.android.tts";

    public TextToSpeechService() {
        this.bundle = new Bundle();
        this.futureSpeeches = new LinkedHashSet<>();
        initTextToSpeech();
    }

    public void setPause(boolean isPause) {
        pauseSpeech(isPause);
    }

    /**
     * The engine is released only when init did not fail, but the language identifier is closed
     * either way.
     */
    public void shutDown() {
        if (!textToSpeechInitFailed) {
            stopSpeech();

            if (textToSpeech != null) {
                textToSpeech.shutdown();
                textToSpeech = null;
            }
        }
        if (languageIdentifier != null) {
            languageIdentifier.close();
        }
    }

    public void stop() {
        stopSpeech();
    }

    public void speech(String text) {
        speechWithLanguageSymbol(text, null);
    }

    /**
     * A non-empty languageSymbol is a language tag that overrides automatic detection, such as
     * "fr".
     */
    public void speechWithLanguageSymbol(String text, String languageSymbol) {
        startSpeech(text, languageSymbol);
    }

    private Locale getLocale() {
        return Locale.ENGLISH;
    }

    private void addTextForFutureSpeak(String text, String languageSymbol) {
        futureSpeeches.add(new TextToSpeechBundle(text, languageSymbol));
    }

    /**
     * Runs from onInit right after textToSpeechReady is set, so each queued item goes straight to
     * the speaking path rather than back into the queue.
     */
    private void handleFutureSpeeches() {
        // Iterating while calling startSpeech is safe only because textToSpeech is non-null and ready
        // here, so nothing is added to futureSpeeches mid-loop.
        for (TextToSpeechBundle item: futureSpeeches) {
            startSpeech(item.getTextToSpeech(), item.getLanguageSymbol());
        }
        futureSpeeches.clear();
    }

    private void startSpeech(String text, String languageSymbolL) {
        // Silent mode, a failed init or null/empty text drops the request completely; nothing is
        // queued for later.
        if (Configurator.get().getBoolean("silentModeAddon") || textToSpeechInitFailed || TextUtils.isEmpty(text)) {
            return;
        }

        // The stream chosen in initTextToSpeech is written on every call because the bundle is
        // shared.
        bundle.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, streamType);
        // Remembered so resumeSpeech can restart this text after a pause; this happens even when
        // the text is only queued.
        this.text = new TextToSpeechBundle(text, languageSymbolL);
        // With no engine, or before init succeeds, the text is held until onInit calls
        // handleFutureSpeeches.
        if (textToSpeech == null || !textToSpeechReady) {
            addTextForFutureSpeak(text, languageSymbolL);
            return;
        }

        // The callback runs asynchronously after identification, so the engine may have been shut
        // down meanwhile, hence the null check. Example: symbol null and detected "es" with
        // Spanish installed selects Spanish; if it is not installed, the default locale is used
        // and a warning is logged.
        identifyLanguage(text, (String languageCode) -> {
            if (textToSpeech != null) {
                if (!TextUtils.isEmpty(languageSymbolL)) {
                    textToSpeech.setLanguage(Locale.forLanguageTag(languageSymbolL));
                } else if (languageCode != null) {
                    Locale locale = Locale.forLanguageTag(languageCode);
                    int languageAvailable = textToSpeech.isLanguageAvailable(locale);
                    // isLanguageAvailable returns a negative code for missing data or an
                    // unsupported language, and zero or more when the language, country or variant
                    // is available.
                    if (languageAvailable >= 0) {
                        textToSpeech.setLanguage(Locale.forLanguageTag(languageCode));
                    } else {
                        Logger.log(TEXT_TO_SPEECH, String.format("TextToSpeech not supported for languageCode [%s]", languageCode), Logger.WARNING);
                        textToSpeech.setLanguage(Locale.getDefault());
                    }
                } else {
                    textToSpeech.setLanguage(Locale.getDefault());
                }
                // QUEUE_ADD appends after any utterance already playing instead of cutting it off.
                textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, bundle, TextToSpeech.ACTION_TTS_QUEUE_PROCESSING_COMPLETED);
                Logger.log(TEXT_TO_SPEECH, String.format("Added [%s] to TextToSpeech playing queue. languageCode [%s]", text, languageCode), Logger.WARNING);
            } else
                Logger.log(TEXT_TO_SPEECH, "TextToSpeech object is null when trying to identify language", Logger.WARNING);

        });
    }

    /**
     * To dynamically pause and resume the text to speech functionality by your own
     *
     * @param isPause to stop or resume
     */
    private void pauseSpeech(boolean isPause) {
        if (!textToSpeechInitFailed) {
            // Pausing stops the engine, which also drops anything still queued in it. Resuming
            // requeues the remembered text only if the engine is currently silent, which avoids
            // speaking over itself.
            if (isPause)
                stopSpeech();
            else if (textToSpeech != null && !textToSpeech.isSpeaking())
                resumeSpeech();
        }
    }

    private void stopSpeech() {
        if (!textToSpeechInitFailed && textToSpeech != null) {
            /*When calling this method, the currently executing utterance will also be interrupted.
            There is no simple way to interrupt one specific utterance, but you can use an utterance progress listener:*/
            textToSpeech.stop();
        }
    }

    /**
     * Resume the current utterance from its textCounter
     */
    private void resumeSpeech() {
        // Nothing has been spoken yet, so there is nothing to resume.
        if (text == null) {
            return;
        }
        startSpeech(text.getTextToSpeech().substring(textCounter), text.getLanguageSymbol());
    }

    // Implements TextToSpeech.OnInitListener
    @Override
    public void onInit(int status) {
        try {
            // The check uses the textToSpeech field, which may hold a different instance from the
            // one reporting, because initTextToSpeech can replace the engine.
            if (status == TextToSpeech.SUCCESS && textToSpeech != null) {
                // English is set as the starting locale here; startSpeech sets the locale again
                // for each utterance.
                textToSpeech.setLanguage(getLocale());
                textToSpeech.setSpeechRate(rate);
                Logger.log(TEXT_TO_SPEECH, "onInit Success", Logger.FILE_ONLY);
                textToSpeechReady = true;
                handleFutureSpeeches();
            } else {
                if (status == TextToSpeech.SUCCESS) {
                    Logger.log(TEXT_TO_SPEECH, "Text to speech is null in onInit", Logger.FILE_ONLY);
                }

                // A failed status, or success with no engine, both mark init as failed, and queued
                // requests are never spoken.
                textToSpeechInitFailed = true;
            }
        } catch (Exception e) {
            // Any exception while configuring the engine also disables the service permanently.
            textToSpeechInitFailed = true;
            FeatureLogger.INSTANCE.log(FeatureLoggerType.TextToSpeech, ExtensionsKt.getTAG(this), "Failed to init TextToSpeech with exception" + e.getMessage(), 0);
        }
    }

    /**
     * True only on Samsung devices, matched by manufacturer or model, running an API level below
     * 28. Example: a Samsung on API 26 returns true and the default engine is used.
     */
    private boolean defferNotToUseGoogleEngine() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        boolean isSamsung = manufacturer.toLowerCase().contains("samsung") || model.toLowerCase().contains("samsung");
        boolean isCurrentOsOld = Build.VERSION.SDK_INT < 28;
        return isSamsung && isCurrentOsOld;
    }
    private void initTextToSpeech() {
        forceDeviceSpeaker = Configurator.get().getBoolean("isForceDeviceSpeakerEnabled");
        // Music stream by default, alarm stream when the device speaker is forced; a configured
        // value other than -1 overrides both.
        streamType = AudioManager.STREAM_MUSIC;

        if (forceDeviceSpeaker) {
            streamType = AudioManager.STREAM_ALARM;
        }

        int specificStreamType = Configurator.get().getInteger("specificStreamTypeForced");
        if (specificStreamType != -1) {
            streamType = specificStreamType;
        }

        // The Google engine is requested first; the installed engines list is then checked to see
        // whether it really exists.
        textToSpeech = new TextToSpeech(Application.getContextFromApplicationClass(), this::onInit, googleTtsEngineId); // Accepts Context, OnInitListener
        boolean engineExist = false;
        List<TextToSpeech.EngineInfo> engines = textToSpeech.getEngines();
        for (TextToSpeech.EngineInfo engineInfo : engines) {
            if (engineInfo.name.equalsIgnoreCase(googleTtsEngineId)) {
                engineExist = true;
                break;
            }
        }

        // The Google-engine instance is replaced by the system default engine; its onInit may
        // still fire.
        if (defferNotToUseGoogleEngine() || !engineExist) {
            textToSpeech = new TextToSpeech(Application.getContextFromApplicationClass(), this::onInit);
            // If init succeeds, onInit sets the rate back to the rate field, so this value applies
            // only until then.
            textToSpeech.setSpeechRate(2f);
        }

        languageIdentifier = LanguageIdentification.getClient();
    }

    private void identifyLanguage(String text, IdentifyLanguageListener listener) {
        boolean googlePlayServicesAvailable = DeviceHelper.get().isGooglePlayServicesAvailable(Application.getContextFromApplicationClass());
        // Without Google Play services, detection is skipped and the listener gets null, so the
        // engine's default locale is used unless a symbol was given.
        if (!googlePlayServicesAvailable) {
            listener.identifiedLanguage(null);
            return;
        }

        languageIdentifier.identifyPossibleLanguages(text)
                .addOnSuccessListener(identifiedLanguages -> {
                    // Any "ar" entry in the list wins, then any "id" entry, otherwise the first
                    // entry. Example: results [en, ar] give "ar"; [en, fr] give "en". An "und"
                    // (undetermined) first entry becomes null.
                    if (identifiedLanguages != null && !identifiedLanguages.isEmpty()) {
                        // Prefer 'ar', then 'id'; otherwise use the top result
                        for (IdentifiedLanguage lang : identifiedLanguages) {
                            if (lang.getLanguageTag().equalsIgnoreCase("ar")) {
                                listener.identifiedLanguage("ar");
                                return;
                            }
                        }

                        for (IdentifiedLanguage lang : identifiedLanguages) {
                            if (lang.getLanguageTag().equalsIgnoreCase("id")) {
                                listener.identifiedLanguage("id");
                                return;
                            }
                        }

                        String languageCode = identifiedLanguages.get(0).getLanguageTag();
                        if (languageCode.equalsIgnoreCase("und"))
                            listener.identifiedLanguage(null);
                        else
                            listener.identifiedLanguage(languageCode);
                        Logger.log("TextToSpeech", "identifyPossibleLanguages" + identifiedLanguages, Logger.FILE_ONLY);
                    } else
                        listener.identifiedLanguage(null);
                })
                .addOnFailureListener(e -> {
                    Logger.log("TextToSpeech", "identifyLanguage error" + String.valueOf(e), Logger.FILE_ONLY);
                    // A detection failure still calls the listener with null so the text is spoken
                    // in the default locale rather than dropped.
                    listener.identifiedLanguage(null);
                });
    }

    /**
     * Callback receiving a detected language tag, or null when none was found.
     */
    private interface IdentifyLanguageListener {
        void identifiedLanguage(String language);
    }
}
