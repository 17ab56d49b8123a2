package app.maker.video.reverse.com.reversevideo;

import com.github.hiteshsondhi88.libffmpeg.e;

/**
 * Assigns the ffmpeg field of EditVideoActivity from its provider.
 */
public final class EditVideoActivityInjector implements b.a_2<EditVideoActivity> {
  private final javax.a.a_2<e> ffmpegProvider;

  public EditVideoActivityInjector(javax.a.a_2<e> ffmpegProvider) {
    assert ffmpegProvider != null;
    this.ffmpegProvider = ffmpegProvider;
  }

  public static b.a_2<EditVideoActivity> create(javax.a.a_2<e> ffmpegProvider) {
    return new EditVideoActivityInjector(ffmpegProvider);
  }

  @Override
  public void a(EditVideoActivity instance) {
    // Rejects null explicitly so the failure names the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again.
    instance.ffmpeg = ffmpegProvider.a();
  }

}
