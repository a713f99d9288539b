package com.example.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;

import app.sheet.FallingWord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AmharicScratchTest {
    @Test
    public void probe() {
        ShadowChoreographer.setPaused(true);
        AmharicGameActivity a = Robolectric.buildActivity(AmharicGameActivity.class).setup().get();
        EditText input = a.findViewById(R.id.inputField);
        System.err.println("DBG0 up=" + SystemClock.uptimeMillis() + " att=" + input.isAttachedToWindow() + " words=" + a.gameEngine.activeWords.size() + " delay=" + ShadowChoreographer.getFrameDelay());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        FallingWord w = (FallingWord) a.gameEngine.activeWords.get(0);
        System.err.println("DBG1 up=" + SystemClock.uptimeMillis() + " att=" + input.isAttachedToWindow() + " frac=" + w.animator.getAnimatedFraction() + " y=" + w.view.getY() + " h=" + a.gameEngine.container.getHeight());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        System.err.println("DBG2 up=" + SystemClock.uptimeMillis() + " att=" + input.isAttachedToWindow() + " frac=" + w.animator.getAnimatedFraction() + " y=" + w.view.getY());
        input.setText(w.word);
        System.err.println("DBG4 text=" + input.getText() + " words=" + a.gameEngine.activeWords.size() + " score=" + a.gameEngine.score + " queued=" + shadowOf(Looper.getMainLooper()).isIdle());
        shadowOf(Looper.getMainLooper()).idle();
        System.err.println("DBG5 text=[" + input.getText() + "] words=" + a.gameEngine.activeWords.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        System.err.println("DBG6 text=[" + input.getText() + "] words=" + a.gameEngine.activeWords.size());
    }
}
