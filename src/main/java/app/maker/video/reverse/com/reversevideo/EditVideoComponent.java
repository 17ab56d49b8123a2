/*
 * Wires FFmpeg injection for EditVideoActivity. The builder supplies an FfmpegModule, initialize
 * wraps that module's factory in a DoubleCheck provider and hands it to an
 * EditVideoActivityInjector, and injectMembers delegates to that injector.
 */
package app.maker.video.reverse.com.reversevideo;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class EditVideoComponent implements EditVideoInjector {

  private Provider<FFmpeg> ffmpegProvider;
  private MembersInjector<EditVideoActivity> editVideoInjector;

  private EditVideoComponent(EditVideoComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static EditVideoComponentBuilder editVideoComponentBuilder() {
    return new EditVideoComponentBuilder();
  }

  private void initialize(final EditVideoComponentBuilder builder) {
    // The provider is wrapped by DoubleCheck.provider before reaching the injector, so later calls
    // to it go through that wrapper rather than straight to the module.
    this.ffmpegProvider = DoubleCheck.provider(FfmpegProvider.create(builder.module));

    // The injector receives the wrapped provider. Because DoubleCheck memoizes its first value,
    // every activity injected through this component gets the same FFmpeg object.
    this.editVideoInjector = EditVideoActivityInjector.create(ffmpegProvider);
  }

  @Override
  public void injectMembers(EditVideoActivity activity) {
    editVideoInjector.injectMembers(activity);
  }

  public static final class EditVideoComponentBuilder {
    private FfmpegModule module;

    private EditVideoComponentBuilder() {}

    public EditVideoInjector build() {
      // build creates a default FfmpegModule when none has been set, then constructs the
      // component.
      if (module == null) {
        this.module = new FfmpegModule();
      }
      return new EditVideoComponent(this);
    }
  }
}
