// Stand-in for androidx.hilt:hilt-work (the Hilt wrapper of WorkerFactoryModule), which no Maven
// repository here serves: installs WorkerFactoryModule in the singleton component.
package androidx.hilt.work;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module(includes = WorkerFactoryModule.class)
@InstallIn(SingletonComponent.class)
public final class HiltWrapper_WorkerFactoryModule {
}
