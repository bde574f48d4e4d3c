/*
 * Stand-in for Anko's AnkoInternals (Anko is not served by the registry): only the activity start
 * that this project calls.
 */
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import kotlin.Pair;

public final class AnkoInternals {

    /**
     * Starts the activity with each pair as an extra; the values this project passes (String,
     * Integer) are Serializable and read back with their own getters.
     */
    public static void internalStartActivity(Context ctx, Class<? extends Activity> activity, Pair<String, Object>[] params) {
        Intent intent = new Intent(ctx, activity);
        for (Pair<String, Object> param : params) {
            // Unlike Anko, which also accepts Parcelable values, every value here must be
            // Serializable.
            intent.putExtra(param.getFirst(), (Serializable) param.getSecond());
        }
        ctx.startActivity(intent);
    }
}
