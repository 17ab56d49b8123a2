/*
 * Factory that adapts FfmpegModule to a Provider: get delegates to provideFFmpeg, which asks the
 * module for its FFmpeg object.
 */
package app.maker.video.reverse.com.reversevideo;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FfmpegProvider implements Factory<FFmpeg> {
  private final FfmpegModule module;

  public FfmpegProvider(FfmpegModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<FFmpeg> create(FfmpegModule module) {
    return new FfmpegProvider(module);
  }

  @Override 
  public FFmpeg get() {
    return provideFFmpeg();
  }

  public FFmpeg provideFFmpeg() {  
    // If the module returns null, this throws a NullPointerException carrying this message instead
    // of returning the null.
    return Preconditions.checkNotNull(module.provideFFmpeg(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
