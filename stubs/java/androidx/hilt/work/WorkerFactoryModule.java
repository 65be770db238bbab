// Stand-in for androidx.hilt:hilt-work (androidx.hilt.work.WorkerFactoryModule), which no Maven
// repository here serves: provides the HiltWorkerFactory from the map of bound worker factories.
package androidx.hilt.work;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.Multibinds;
import java.util.Map;
import javax.inject.Provider;

@Module
@InstallIn(SingletonComponent.class)
public abstract class WorkerFactoryModule {

    @NonNull
    @Multibinds
    abstract Map<String, WorkerAssistedFactory<? extends ListenableWorker>> workerFactoriesMap();

    @Provides
    @NonNull
    static HiltWorkerFactory provideFactory(
            @NonNull Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories) {
        return new HiltWorkerFactory(workerFactories);
    }
}
