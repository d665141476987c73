/*
 * Animates the loading screen on its own thread until it is interrupted. Without a loading screen
 * it draws progress text; otherwise it draws a cycling frame sequence and then redraws the client
 * in windowed or fullscreen form. It reads and advances loading state kept on the client. The
 * percent and text values stay fixed for the life of each thread.
 */
package game;

final class RenderThread extends Thread {

	RenderThread(Client client, GameApplet applet, int percent, String text) {
		this.client = client;
		this.applet = applet;
		this.percent = percent;
		this.text = text;
	}
	
	@Override
    public final void run() {
        this.setPriority(Thread.MAX_PRIORITY);

        while (!Thread.interrupted()) {

            this.client.updateLoading();
            if (this.client.loadingScreen == null) {
                this.applet.drawLoadingText(this.percent, this.text);
            } else {
                this.client.loadingBuffer.initDrawingArea();
                if (this.client.loadingFrames[this.client.loadingFrameIndex] != null) {
                    this.client.loadingFrames[this.client.loadingFrameIndex].drawWithAlpha(Client.instance.screenWidth / 2 - this.client.loadingFrames[0].width / 2, Client.instance.screenHeight / 2 - this.client.loadingFrames[0].height / 2, this.client.loadingAlpha);
                    // The index runs 0 through 7 and then wraps, an eight-frame cycle; every frame
                    // is centred using frame 0's size.
                    this.client.loadingFrameIndex = this.client.loadingFrameIndex >= 7 ? 0 : this.client.loadingFrameIndex + 1;
                    // Alpha climbs by 7 and is clamped, so a value of 250 would become 257 and is
                    // set to 256, where it then stays.
                    this.client.loadingAlpha = this.client.loadingAlpha < 256 && this.client.loadingAlpha + 7 <= 256 ? this.client.loadingAlpha + 7 : 256;
                    if (!Client.suspendDrawing) {
                        this.client.loadingBuffer.drawGraphics(0, this.applet.graphics, 0);
                    }

                    if (this.client.pendingRefresh) {
                    	this.client.refresh(false);
                    }

                    if (Client.screenMode != 2) {
                        this.client.drawWindowed(false);
                    } else {
                        this.client.drawFullscreen(false, DisplayModeManager.graphics);
                    }

                    // The 145 ms pause happens only after a frame was drawn, and an interrupt
                    // during the pause ends run.
                    try {
                        Thread.sleep(145L);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }

    }

	private final GameApplet applet;
	private final int percent;
	private final String text;
	private Client client;

}
