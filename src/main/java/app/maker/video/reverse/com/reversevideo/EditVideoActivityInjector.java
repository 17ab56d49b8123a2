/*
 * Fills an EditVideoActivity's ffmpeg field from the supplied provider each time injectMembers is
 * called.
 */
package app.maker.video.reverse.com.reversevideo;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditVideoActivityInjector implements MembersInjector<EditVideoActivity> {
  private final Provider<FFmpeg> ffmpegProvider;

  public EditVideoActivityInjector(Provider<FFmpeg> ffmpegProvider) {
    // This is checked only when Java assertions are enabled; otherwise a null provider fails
    // later, inside injectMembers.
    assert ffmpegProvider != null;
    this.ffmpegProvider = ffmpegProvider;
  }

  public static MembersInjector<EditVideoActivity> create(Provider<FFmpeg> ffmpegProvider) {
    return new EditVideoActivityInjector(ffmpegProvider);
  }

  @Override
  public void injectMembers(EditVideoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider's get is called on every injection, so whether activities share one FFmpeg
    // object depends on the provider passed in.
    instance.ffmpeg = ffmpegProvider.get();
  }

}
