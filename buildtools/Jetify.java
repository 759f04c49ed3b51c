// Build helper, run by the pom as a single-file program (java -cp <jetifier-processor classpath> Jetify.java IN.aar OUT.aar):
// rewrites an AAR built on the old Android support library (android.support.*) to AndroidX, as
// Gradle's Jetifier does, with the jetifier-processor library from Maven Central.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null);
        processor.transform2(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
