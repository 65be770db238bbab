// Stand-in for androidx.hilt:hilt-work (androidx.hilt.work.WorkerAssistedFactory), which no Maven
// repository here serves: the factory that Hilt binds for each @HiltWorker.
package androidx.hilt.work;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface WorkerAssistedFactory<T extends ListenableWorker> {
    @NonNull
    T create(@NonNull Context appContext, @NonNull WorkerParameters parameters);
}
