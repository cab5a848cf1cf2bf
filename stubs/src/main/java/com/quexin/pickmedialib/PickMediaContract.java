// Replacement for the media picker library (not served): starts the system picker
// (ACTION_GET_CONTENT) and turns what it returns into at most max items.
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

public class PickMediaContract extends ActivityResultContract<PickMediaParameter, PickMediaResult> {
    private PickMediaParameter parameter = new PickMediaParameter();
    private Context context;

    @Override
    public Intent createIntent(Context context, PickMediaParameter input) {
        this.context = context.getApplicationContext();
        this.parameter = input;
        return new Intent(Intent.ACTION_GET_CONTENT)
                .setType(input.type)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.max > 1);
    }

    @Override
    public PickMediaResult parseResult(int resultCode, Intent intent) {
        List<Uri> uris = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (intent.getData() != null) {
                uris.add(intent.getData());
            }
        }
        List<MediaModel> items = new ArrayList<>();
        for (Uri uri : uris.subList(0, Math.min(uris.size(), parameter.max))) {
            items.add(new MediaModel(displayName(uri), uri.toString()));
        }
        if (items.size() < parameter.min) {
            items.clear();
        }
        return new PickMediaResult(parameter.requestCode, items);
    }

    private String displayName(Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // no provider answers for this address: fall back to its last segment
        }
        return uri.getLastPathSegment();
    }
}
