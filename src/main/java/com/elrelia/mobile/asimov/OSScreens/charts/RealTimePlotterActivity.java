/*
 * Draws live line charts of the values a plotter client sends. A client registers through the
 * static register methods; onCreate picks one by the intent extra and gives it a main-looper
 * handler. Each data message reaches plot(), which appends one point per enabled entry at a shared
 * x index, trims each line to the window and redraws. A new entry name adds a line and a check box
 * on the fly. onDestroy tells the client and drops queued messages.
 */
package com.elrelia.mobile.asimov.OSScreens.charts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.CheckBox;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.elrelia.mobile.asimov.OSScreens.charts.components.RealTimePlotterClient;
import com.elrelia.mobile.asimov.OSScreens.charts.components.RealTimePlotterData;
import com.elrelia.mobile.asimov.OSScreens.charts.components.RealTimePlotterEntry;
import com.elrelia.mobile.asimov.databinding.ActivityLinechartBinding;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Developer screen that plots, live, the values a plotter client sends: the native core's
 * (NativePlotterManager) or the gravity force processor's (GFPPlotter). Each entry name is one
 * line; the seek bar sets how many samples stay on screen, the toggle pauses the plot and the
 * check boxes hide lines.
 */
public class RealTimePlotterActivity extends AppCompatActivity {

    private static final String EXTRA_NATIVE_CLIENT = "realTimePlotter.nativeClient";
    /**
     * The seek bar maps progress 0..950 to windows 50..1000, so the default window of 200 sits at
     * progress 150.
     */
    private static final int MIN_WINDOW = 50;
    /**
     * Colours are taken in the order lines are created and wrap around, so the ninth line reuses
     * red.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.MAGENTA, Color.CYAN,
            Color.rgb(255, 140, 0), Color.DKGRAY, Color.rgb(128, 0, 128)};

    /**
     * These are static, so a client registered before the activity exists is found in onCreate;
     * each register call replaces the earlier client.
     */
    private static RealTimePlotterClient client;
    private static RealTimePlotterClient nativeClient;

    private ActivityLinechartBinding binding;
    private RealTimePlotterClient activeClient;
    private final LineData lineData = new LineData();
    private final Map<String, LineDataSet> dataSets = new LinkedHashMap<>();
    private int window = 200;
    private int sampleIndex;
    private boolean paused;

    /**
     * The handler is bound to the main looper, so plot(), which touches the chart views, runs on
     * the UI thread whichever thread the client posts from.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == RealTimePlotterData.PLOTTER_DATA_MESSAGE && msg.obj instanceof RealTimePlotterData) {
                plot(((RealTimePlotterData) msg.obj).entryList);
            }
        }
    };

    /**
     * @param nativeClient true plots the native core's values, false the gravity force processor's
     */
    public static Intent getIntent(Context context, boolean nativeClient) {
        return new Intent(context, RealTimePlotterActivity.class).putExtra(EXTRA_NATIVE_CLIENT, nativeClient);
    }

    public static void registerClient(RealTimePlotterClient plotterClient) {
        client = plotterClient;
    }

    public static void registerNativeClient(RealTimePlotterClient plotterClient) {
        nativeClient = plotterClient;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLinechartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.chart1.getDescription().setEnabled(false);
        binding.chart1.setData(lineData);
        binding.tvXMax.setText(String.valueOf(window));
        binding.seekBar1.setMax(1000 - MIN_WINDOW);
        binding.seekBar1.setProgress(window - MIN_WINDOW);
        binding.seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                window = progress + MIN_WINDOW;
                binding.tvXMax.setText(String.valueOf(window));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.startStopBtn.setChecked(true);
        // The toggle starts checked, so plotting runs; unchecking it sets paused, and plot() then
        // drops incoming samples instead of queueing them.
        binding.startStopBtn.setOnCheckedChangeListener((button, running) -> paused = !running);

        // With no extra, the client from registerClient is used; if the chosen client was never
        // registered, nothing is attached and the chart stays empty.
        activeClient = getIntent().getBooleanExtra(EXTRA_NATIVE_CLIENT, false) ? nativeClient : client;
        if (activeClient != null) {
            activeClient.setPlotterHandler(handler);
        }
    }

    @Override
    protected void onDestroy() {
        if (activeClient != null) {
            activeClient.onActivityDestroyed();
        }
        // Removing the pending messages keeps a late data message from reaching plot() after the
        // views are gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    void plot(ArrayList<RealTimePlotterEntry> entries) {
        // Returning before sampleIndex++ means a paused spell takes no x positions, so the lines
        // join up when plotting resumes.
        if (paused || entries == null) {
            return;
        }
        for (RealTimePlotterEntry entry : entries) {
            if (!entry.enabled) {
                continue;
            }
            LineDataSet dataSet = dataSets.get(entry.name);
            if (dataSet == null) {
                dataSet = addDataSet(entry.name);
            }
            // An invalid value keeps its place on the time axis, at zero.
            dataSet.addEntry(new Entry(sampleIndex, entry.valid ? entry.value : 0f));
            // This is a loop, not a single removal, because the seek bar may have shrunk the
            // window since the last sample. For example, if the window goes from 200 to 50, the
            // next sample leaves 201 entries and 151 are dropped from the oldest end.
            while (dataSet.getEntryCount() > window) {
                dataSet.removeFirst();
            }
        }
        // There is one x step per message, shared by all lines, so a line whose entry is disabled
        // for some messages skips those x positions.
        sampleIndex++;
        // lineData recomputes its bounds before the chart recalculates its axes, and invalidate
        // then redraws.
        lineData.notifyDataChanged();
        binding.chart1.notifyDataSetChanged();
        binding.chart1.invalidate();
    }

    private LineDataSet addDataSet(String name) {
        LineDataSet dataSet = new LineDataSet(new ArrayList<>(), name);
        dataSet.setColor(COLORS[dataSets.size() % COLORS.length]);
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);
        dataSets.put(name, dataSet);
        lineData.addDataSet(dataSet);

        CheckBox visible = new CheckBox(this);
        visible.setText(name);
        visible.setChecked(true);
        // Unchecking a line only stops it being drawn; plot() still appends to it and trims it.
        visible.setOnCheckedChangeListener((button, checked) -> {
            dataSet.setVisible(checked);
            binding.chart1.invalidate();
        });
        binding.footerContainer.addView(visible);
        return dataSet;
    }
}
