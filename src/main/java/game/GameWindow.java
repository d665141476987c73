/*
 * Opens a fixed-size window whose content area is exactly width by height. It hands painting to
 * the applet and shifts drawing coordinates past the frame border.
 */
package game;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JFrame;

public final class GameWindow extends JFrame {

    public GameWindow(GameApplet applet, int width, int height) {
        this.applet = applet;
        this.setTitle("Zarketh");
        this.setResizable(false);
        this.getContentPane().setPreferredSize(new Dimension(width, height));
        this.pack();
        this.setVisible(true);
        this.setFocusTraversalKeysEnabled(false);
        this.toFront();
        // Insets are read after the frame is shown and added to the target size, so 765 by 503
        // with insets of 8, 8, 31 and 8 gives an outer size of 781 by 542.
        Insets insets = this.getInsets();
        this.setSize(width + insets.left + insets.right, height + insets.top + insets.bottom);
        this.setLocationRelativeTo(null);
        this.applet.setFrameInsets(insets);
    }

    @Override
    public final Graphics getGraphics() {
        Graphics graphics = super.getGraphics();
        // Translating by the stored insets lets the applet draw at 0,0 for the content area's
        // top-left corner instead of under the title bar.
        graphics.translate(this.applet.getFrameInsets().left, this.applet.getFrameInsets().top);
        return graphics;
    }

    @Override
    public final void update(Graphics graphics) {
        this.applet.update(graphics);
    }

    @Override
    public final void paint(Graphics graphics) {
        this.applet.paint(graphics);
    }

    private final GameApplet applet;
}
