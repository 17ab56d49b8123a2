/*
 * Contract for injecting dependencies into an EditVideoActivity; EditVideoComponent implements it.
 */
package app.maker.video.reverse.com.reversevideo;

public interface EditVideoInjector {
  void injectMembers(EditVideoActivity activity);
}
