/*
 * Holds one item placed on the editing canvas (an image, a text block or an emoji) as a scaled
 * bitmap, together with its position, transform matrix and touch areas. Each constructor passes a
 * source bitmap to init, then sets the type and builds its view from the scaled copy that init
 * stores. init fixes the size from tagHeight and the screen width, keeps the aspect ratio, and
 * resets the position, matrix and selection. After callers change matrix, setCenterXY brings
 * centerX and centerY up to date.
 */
package com.pelvelix.newprint.entity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.pelvelix.newprint.utils.MatrixUtils;
import com.pelvelix.newprint.views.ImageText;
import com.pelvelix.newprint.views.ImageView1;
import com.idharmony.utils.BitmapUtil;

/**
 * 图片、文字、表情等都用此类存储
 */

public class ImageTagCanvas {
    private static final int EDGE = 1;
    private static final int EDGE_RIGHT = com.blankj.utilcode.util.SizeUtils.dp2px(15.0F);
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_EMOY = 2;
    private static final int PADDING = com.blankj.utilcode.util.SizeUtils.dp2px(30.0F);
    /**
     * Computed once, when the class loads: screen width minus 30dp, the base for the item height
     * in init.
     */
    private static final int WIDTH_MATCH = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - com.blankj.utilcode.util.SizeUtils.dp2px(30.0F);
    public ImageText imageText;
    public ImageView1 imageView;
    /**
     * Fixed at 15 and read only by init, so every item starts at the same height whatever its
     * type.
     */
    private int tagHeight = 15;
    //左上角margin值，命名为了方便出错，应该叫left top
    public int marginLeft, marginTop;
    //宽高
    public int width, height;
    //类型：图片、文字、Emoy
    public int type;
    //画自己的bitmap
    public Bitmap bitmap;
    //控件中心点坐标信息
    public int centerX, centerY;
    //是真正的图片大小
    public RectF rect;
    //左上角的区域
    public RectF rectLeft;
    //右上角的区域
    public RectF rectRight;
    //控件的变换矩阵
    public Matrix matrix;
    //控件是否被选中
    public boolean isTouch;

    public ImageTagCanvas(Context context, int resTextureId, int resId) {//这个是emoy
        // The image decoded from resTextureId is the one shown; resId is not read here.
        init(BitmapFactory.decodeResource(context.getResources(), resTextureId));
        type = TYPE_EMOY;
        // Created after init, so the view gets the scaled bitmap rather than the decoded original.
        this.imageView = new ImageView1(context, bitmap, "");
    }

    public ImageTagCanvas(Context context, int typePhoto) {//这个是文本
        // The source bitmap comes from BitmapUtil.createBitmap for the given typePhoto and is then
        // scaled by init like the other types.
        init(BitmapUtil.createBitmap(context, typePhoto));
        type = TYPE_TEXT;
        this.imageText = new ImageText(context, bitmap);
    }

    public ImageTagCanvas(Bitmap bitmapPhoto, Context context) {//这个是图片
        //初始化设置
        init(bitmapPhoto);
        type = TYPE_IMAGE;
        this.imageView = new ImageView1(context, bitmap, "");
    }

    public void init(Bitmap bitmapPhoto) {
        // Integer math, evaluated left to right. With WIDTH_MATCH = 1000: 15*1000 = 15000, /58 =
        // 258, *2 = 516, /3 = 172 px high.
        this.height = tagHeight * WIDTH_MATCH / 58 * 2 / 3;
        // Width follows the source aspect ratio. A 400x200 source at height 172 gives 172*400/200
        // = 344. A source with zero height throws ArithmeticException here.
        this.width = this.height * bitmapPhoto.getWidth() / bitmapPhoto.getHeight();
        this.bitmap = com.blankj.utilcode.util.ImageUtils.scale(bitmapPhoto, width, height);
        this.matrix = new Matrix();
        this.marginLeft = 0;
        this.marginTop = 0;
        // This centre is before any transform. It matches the mapped centre only while matrix is
        // the identity.
        this.centerX = marginLeft + width / 2;
        this.centerY = marginTop + height / 2;
        this.isTouch = false;
        //图片真正的上下左右四个点
        this.rect = new RectF(-1, -1, width + 1, height + 1);
        // A square of side 2*EDGE_RIGHT centred on the top-right corner (width, 0), used as the
        // right-hand touch area.
        this.rectRight = new RectF(width - EDGE_RIGHT, -EDGE_RIGHT, width + EDGE_RIGHT,
                EDGE_RIGHT);
        // The same-sized square centred on the top-left corner, the origin.
        this.rectLeft = new RectF(-EDGE_RIGHT, -EDGE_RIGHT, EDGE_RIGHT,
                EDGE_RIGHT);
    }


    /**
     * 根据矩阵变换后的区域设置中心点的位置
     */
    public void setCenterXY() {
        //将各种旋转和缩放变换反应到空间上
        RectF rectF = MatrixUtils.mapRect(rect, matrix);
        // The centre of the bounding box of rect after mapping through matrix. The casts truncate
        // toward zero, so 10.9 becomes 10.
        centerX = (int) rectF.centerX();
        centerY = (int) rectF.centerY();
    }
}
