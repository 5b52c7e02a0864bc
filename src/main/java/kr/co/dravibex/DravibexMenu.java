/*
 * A translucent SurfaceView that draws icon buttons, decoded from the app's assets, into the
 * rectangles stored in regions, keyed by button code. selectPath maps key 0 to the close icon, key
 * 1 to replay and key 2 to sound. onTouchEvent first repaints through setMenuAlpha, dimming the
 * icon under an ACTION_DOWN. It then hit-tests the rectangles in handleTouch, which passes the
 * touched key to the listener's handleControl on ACTION_UP. The path setters should run before
 * drawing, or the icon name for that key stays empty.
 */
package kr.co.dravibex;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * User Interface SurfaceView
 */
public class DravibexMenu extends SurfaceView {
    private final int baseSize = 100;
    private Context context;
    private DravibexActionHandler listener;

    SurfaceHolder holder;
    /**
     * Maps each button key to the rectangle, in view pixels, where its icon is drawn and where
     * touches on it are detected.
     */
    HashMap<Integer, Rect> regions = new HashMap<Integer, Rect>();
    /**
     * Holds a dp value until the constructor scales it, so at density 2.0 the value 35 becomes 70
     * pixels.
     */
    int iconSize = 35;
    int margin = 5;
    boolean hasClosePath = false;
    boolean hasReplayPath = false;
    boolean hasSoundPath = false;

    private String closePath = "";
    private String replayPath = "";
    private String soundPath = "";
    private String customClosePath = "";

    public DravibexMenu(Context context, DravibexActionHandler listener) {
        super(context);
        this.context = context;
        this.listener = listener;

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);

        // The cast truncates, so at density 1.5 iconSize becomes 52 (from 52.5) and margin becomes
        // 7 (from 7.5).
        this.iconSize = (int) (this.iconSize * dm.density);
        this.margin = (int) (this.margin * dm.density);

        this.holder = this.getHolder();
        // A translucent format lets the CLEAR fills below leave the space between icons
        // see-through.
        this.holder.setFormat(PixelFormat.TRANSLUCENT);
    }


    /**
     * 메뉴 항목의 이미지 경로 선택
     */
    private String selectPath(int cachePosition) {
        String path = "";
        switch (cachePosition) {
            case 0:
                // For key 0 a non-null, non-empty custom path takes priority over closePath; keys
                // other than 0 to 2 return an empty path.
                if (this.customClosePath != null && !this.customClosePath.equals(""))
                    path = this.customClosePath;
                else
                    path = this.closePath;
                break;
            case 1:
                path = this.replayPath;
                break;
            case 2:
                path = this.soundPath;
                break;
            default:
                break;

        }
        return path;
    }

    /**
     * 레이어 메뉴 이미지 드로잉
     */
    private void drawIcon(Canvas canvas, String name, Rect rect, Paint paint) {
        InputStream is = null;

        AssetManager assetManager = this.context.getAssets();
        if (assetManager != null) {
            try {
                is = assetManager.open(name);
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                // The icon is scaled to an iconSize square, and drawBitmap then fits it into rect
                // because the source rectangle is null.
                bitmap = Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true);
                canvas.drawBitmap(bitmap, null, rect, paint);
                // Each draw decodes the asset again, so the bitmap's pixels are released right
                // after use.
                bitmap.recycle();
            } catch (IOException ex) {
                ex.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * Touch Event 처리
     * @param x X-axis
     * @param y Y-axis
     * @param eventType TouchEvent Type
     */
    private boolean handleTouch(int x, int y, int eventType) {
        boolean handled = false;

        synchronized (this.regions) {
            if (this.regions.size() != 0) {
                // The first rectangle that contains the point wins, but HashMap order is
                // unspecified, so overlapping rectangles have no fixed winner.
                for (Integer key : this.regions.keySet()) {
                    Rect rect = this.regions.get(key);

                    if (rect.contains(x, y)) {
                        handled = true;
                        // Returning true for ACTION_DOWN makes the view receive the rest of the
                        // gesture. Touches outside every rectangle return false, so the view gets
                        // no later events from that gesture.
                        if (eventType == MotionEvent.ACTION_UP) {
                            this.listener.handleControl(key);
                        }
                        break;
                    }
                }
            }
        }
        return handled;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        int x = (int) event.getX();
        int y = (int) event.getY();
        // getAction keeps pointer-index bits, so only single-pointer events match the MotionEvent
        // constants.
        int eventType = event.getAction();

        // Skipping moves avoids clearing the surface and decoding every asset on each move sample.
        if (eventType != MotionEvent.ACTION_MOVE) {
            setMenuAlpha(x, y, eventType);
        }
        return handleTouch(x, y, eventType);
    }


    /**
     * SurfaceView redraw
     */
    public final void redraw() {
        synchronized (this.holder) {
            // lockCanvas returns null while the surface is not ready, and then nothing is drawn.
            Canvas canvas = this.holder.lockCanvas();
            if (canvas != null) {
                try {
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    if (this.regions.size() != 0) {
                        for (Integer key : this.regions.keySet()) {
                            Rect rect = this.regions.get(key);
                            String path = selectPath(key.intValue());
                            drawIcon(canvas, path, rect, null);
                        }
                    }
                } finally {
                    // Posting in finally releases the canvas lock even if drawing throws.
                    this.holder.unlockCanvasAndPost(canvas);
                }
            }
        }
    }


    public void setClosePath(String path) {
        this.hasClosePath = true;
        this.closePath = path;
    }

    public void setCustomClosePath(String path) {
        this.customClosePath = path;
    }

    public void setMenuAlpha(int x, int y, int eventType) {
        Paint paint = new Paint();
        // An alpha of 100 out of 255 draws the pressed icon at about 39% opacity.
        paint.setAlpha(100);

        synchronized (this.holder) {
            Canvas canvas = this.holder.lockCanvas();
            if (canvas != null) {
                try {
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    if (this.regions.size() != 0) {
                        for (Integer key : this.regions.keySet()) {
                            Rect rect = this.regions.get(key);
                            // On ACTION_DOWN the touched icon is dimmed and the rest are drawn
                            // normally. On ACTION_UP or ACTION_CANCEL every icon returns to full
                            // opacity. If called with ACTION_MOVE, icons outside the point are
                            // left cleared.
                            if (rect.contains(x, y) && eventType == MotionEvent.ACTION_DOWN) {
                                String path = selectPath(key.intValue());
                                drawIcon(canvas, path, rect, paint);
                            } else {
                                if (eventType != MotionEvent.ACTION_MOVE) {
                                    String path = selectPath(key.intValue());
                                    drawIcon(canvas, path, rect, null);
                                }
                            }
                        }
                    }
                } finally {
                    this.holder.unlockCanvasAndPost(canvas);
                }
            }
        }
    }

    public void setReplayPath(String path) {
        this.hasReplayPath = true;
        this.replayPath = path;
    }

    public void setSoundPath(String path) {
        this.hasSoundPath = true;
        this.soundPath = path;
    }
}
