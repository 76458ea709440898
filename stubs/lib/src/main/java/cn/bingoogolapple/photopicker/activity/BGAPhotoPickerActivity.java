// Stand-in for BGAPhotoPicker (cn.bingoogolapple.photopicker), written from the app's calls: a minimal
// picker listing the image files in cameraFileDir (and the photos already selected); the user ticks up to
// maxChooseCount of them and "确定" returns their paths, read back with getSelectedPhotos(Intent).
// Nothing ticked returns RESULT_CANCELED. BGAPhotoPickerPreviewActivity shows its own list the same way.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

public class BGAPhotoPickerActivity extends Activity {
    static final String EXTRA_CAMERA_FILE_DIR = "EXTRA_CAMERA_FILE_DIR";
    static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";

    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ArrayList<String> selected = intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        ArrayList<String> photos = intent.getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
        // Photos come only from the files in cameraFileDir and from the passed selection, whereas
        // the library's picker lists the images of the device's gallery.
        if (photos == null) {
            photos = selected == null ? new ArrayList<>() : new ArrayList<>(selected);
            File dir = (File) intent.getSerializableExtra(EXTRA_CAMERA_FILE_DIR);
            File[] files = dir == null ? null : dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.getName().toLowerCase().matches(".*\\.(jpg|jpeg|png|webp|gif|bmp)")
                            && !photos.contains(file.getAbsolutePath())) {
                        photos.add(file.getAbsolutePath());
                    }
                }
            }
        }
        // A count below 1 still lets one photo be picked.
        int max = Math.max(1, intent.getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1));
        ListView list = new ListView(this);
        list.setChoiceMode(max == 1 ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, photos));
        for (int i = 0; i < photos.size(); i++) {
            list.setItemChecked(i, selected != null && selected.contains(photos.get(i)));
        }
        list.setSelection(intent.getIntExtra(EXTRA_CURRENT_POSITION, 0));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (list.getCheckedItemCount() > max) {
                list.setItemChecked(position, false);
            }
        });
        final ArrayList<String> all = photos;
        Button done = new Button(this);
        done.setText("确定");
        done.setOnClickListener(v -> {
            ArrayList<String> result = new ArrayList<>();
            SparseBooleanArray checked = list.getCheckedItemPositions();
            for (int i = 0; i < all.size(); i++) {
                if (checked.get(i)) {
                    result.add(all.get(i));
                }
            }
            setResult(result.isEmpty() ? RESULT_CANCELED : RESULT_OK,
                    new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, result));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(done);
        setContentView(root);
    }

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerActivity.class);
        }

        public IntentBuilder cameraFileDir(File cameraFileDir) {
            intent.putExtra(EXTRA_CAMERA_FILE_DIR, cameraFileDir);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            intent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        // The list loads no thumbnails, so there is nothing to pause while scrolling.
        public IntentBuilder pauseOnScroll(boolean pauseOnScroll) {
            return this;
        }

        public Intent build() {
            return intent;
        }
    }
}
