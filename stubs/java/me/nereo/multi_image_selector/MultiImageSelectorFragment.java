/*
 * Stand-in for MultiImageSelectorFragment of the multi-image-selector library
 * (me.nereo.multi_image_selector), which no registry here serves: written from this project's
 * callers, only what they use.
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A grid of the device's pictures, newest first, with a camera cell in front when "show_camera" is
 * set. In single mode ("select_count_mode" 0) a tap picks the picture; in multi mode taps select
 * and unselect up to "max_select_count" pictures. The host activity hears of each step through
 * {@link Callback}.
 */
public class MultiImageSelectorFragment extends Fragment {

    public interface Callback {
        void onSingleImageSelected(String path);

        void onImageSelected(String path);

        void onImageUnselected(String path);

        void onCameraShot(File imageFile);
    }

    private static final int REQUEST_CAMERA = 100;

    private final List<String> images = new ArrayList<>();
    private final List<String> selected = new ArrayList<>();
    private Callback callback;
    private boolean showCamera;
    private boolean multi;
    private int maxCount;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        callback = (Callback) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        maxCount = args.getInt("max_select_count", 9);
        multi = args.getInt("select_count_mode", 1) == 1;
        showCamera = args.getBoolean("show_camera", true);
        loadImages();
        final GridView grid = new GridView(getActivity());
        grid.setNumColumns(3);
        final ImageAdapter adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (showCamera && position == 0) {
                    // Unlike the library, which hands the camera a temporary file as EXTRA_OUTPUT,
                    // no output is given here, so the camera app returns only a small thumbnail
                    // Bitmap in the "data" extra, and onActivityResult saves that reduced picture.
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                    return;
                }
                String path = (String) adapter.getItem(position);
                if (!multi) {
                    callback.onSingleImageSelected(path);
                } else if (selected.remove(path)) {
                    callback.onImageUnselected(path);
                } else if (selected.size() < maxCount) {
                    selected.add(path);
                    callback.onImageSelected(path);
                }
                adapter.notifyDataSetChanged();
            }
        });
        return grid;
    }

    private void loadImages() {
        images.clear();
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                images.add(cursor.getString(0));
            }
            cursor.close();
        }
    }

    /** The camera hands back its picture, which is saved to a file for the host. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || resultCode != Activity.RESULT_OK || data == null
                || data.getExtras() == null || !(data.getExtras().get("data") instanceof Bitmap)) {
            return;
        }
        File file = new File(getActivity().getExternalFilesDir(null), "camera_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
            callback.onCameraShot(file);
        } catch (IOException ignored) {
            // Nothing is reported when the picture cannot be saved.
        }
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return images.get(position - (showCamera ? 1 : 0));
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = parent.getWidth() / 3;
            if (showCamera && position == 0) {
                TextView camera = new TextView(parent.getContext());
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setLayoutParams(new AbsListView.LayoutParams(size, size));
                return camera;
            }
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Unlike the library, which loads thumbnails in the background, each cell decodes its
            // file at one eighth size on the UI thread and makes a new view every time.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;
            String path = (String) getItem(position);
            imageView.setImageBitmap(BitmapFactory.decodeFile(path, options));
            imageView.setColorFilter(selected.contains(path) ? 0x8047B343 : Color.TRANSPARENT);
            return imageView;
        }
    }
}
