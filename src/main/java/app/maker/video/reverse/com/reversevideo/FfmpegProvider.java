package app.maker.video.reverse.com.reversevideo;

import com.github.hiteshsondhi88.libffmpeg.e;

/**
 * Supplies the FFmpeg object from FfmpegModule for injection.
 */
public final class FfmpegProvider implements b.a.b_2<e> {
  private final FfmpegModule module;

  public FfmpegProvider(FfmpegModule module) {
    assert module != null;
    this.module = module;
  }

  public static b.a.b_2<e> create(FfmpegModule module) {
    return new FfmpegProvider(module);
  }

  @Override 
  public e a() {
    return provideFFmpeg();
  }

  public e provideFFmpeg() {  
    // Fails with this message if the module returns null.
    return b.a.c.a(module.provideFFmpeg(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
