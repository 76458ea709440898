/*
 * Rewrites, in place, every .class file under each directory named on the command line, so that
 * type names starting with one of the listed android/support prefixes point at their replacement
 * packages. Each directory is walked first and its class files are collected. Each file is then
 * read, passed through ASM's ClassRemapper with a longest-prefix remapper, and written back over
 * itself. Names with no matching prefix pass through untouched, so a second run over the same tree
 * changes nothing.
 */
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Does what Android's Jetifier does at build time for AARs still built against the old support
 * library (SmartRefreshLayout from Maven Central): rewrites their android.support references to
 * the AndroidX classes. Usage: java -cp asm.jar:asm-commons.jar build/Jetify.java DIR...
 */
public class Jetify {
    /**
     * Keys are internal names with slashes, as ASM reports them. A key without a trailing slash
     * also covers nested classes, so android/support/v7/widget/RecyclerView$Adapter becomes
     * androidx/recyclerview/widget/RecyclerView$Adapter.
     */
    static final Map<String, String> MAP = Map.ofEntries(
            Map.entry("android/support/annotation/", "androidx/annotation/"),
            Map.entry("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
            Map.entry("android/support/v4/view/animation/", "androidx/interpolator/view/animation/"),
            Map.entry("android/support/v4/view/", "androidx/core/view/"),
            Map.entry("android/support/v4/content/", "androidx/core/content/"),
            Map.entry("android/support/v4/widget/", "androidx/core/widget/"),
            Map.entry("android/support/v4/app/", "androidx/fragment/app/"),
            Map.entry("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
            Map.entry("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
            Map.entry("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"));

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // the longest matching prefix wins (ViewPager before the rest of v4/view)
                String best = null;
                // Map.ofEntries has no defined iteration order, so every key is checked and the
                // longest match is kept, instead of stopping at the first hit. For example,
                // android/support/v4/view/ViewPager matches two keys and takes the longer one,
                // giving androidx/viewpager/widget/ViewPager.
                for (String prefix : MAP.keySet()) {
                    if (name.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                        best = prefix;
                    }
                }
                return best == null ? name : MAP.get(best) + name.substring(best.length());
            }
        };
        for (String dir : args) {
            List<Path> classes;
            // The paths are collected into a list so the directory stream is closed before any
            // file is overwritten.
            try (Stream<Path> walk = Files.walk(Path.of(dir))) {
                classes = walk.filter(p -> p.toString().endsWith(".class")).toList();
            }
            for (Path file : classes) {
                ClassReader reader = new ClassReader(Files.readAllBytes(file));
                // Flags 0 copy max stack and frames as read, so no classes have to be loaded to
                // recompute them.
                ClassWriter writer = new ClassWriter(0);
                reader.accept(new ClassRemapper(writer, remapper), 0);
                Files.write(file, writer.toByteArray());
            }
        }
    }
}
