/*
 * Static helpers shared by the game: loading bitmaps from resources, drawing with Canvas clips and
 * Matrix transforms (digit strips, frame cells, scaling and rotation about chosen points),
 * geometry tests for lines, rectangles and points, persistence over the app's private files, and a
 * SoundPool play wrapper. Some drawing helpers set alpha or anti-aliasing on the Paint passed in,
 * and that setting stays for the caller's later draws. The file helpers catch every exception and
 * print it; those that return a value give -1 or null instead of throwing.
 */
package com.pt.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.media.SoundPool;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;

public class Tools 
{
	//根据资源id创建一张位图
    public static Bitmap CreateBitmap(int id) 
    {
        //位图工厂选项，使用RGB_565格式，允许回收
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // Asks the decoder for 16-bit RGB_565 pixels; the two flags below let the system purge the
        // decoded pixels and share the input data.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inInputShareable = true;
        opt.inPurgeable = true;
        
        //打开图片资源
        InputStream is = MC.Context.getResources().openRawResource(id);
        
        //解码图片
        Bitmap bitmap = 
        	BitmapFactory.decodeStream(is, null, opt);
        // The stream is closed after decoding; a failing close is only printed, and the decoded
        // bitmap, or null if decoding failed, is still returned.
        try
        {
            is.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return bitmap;
    }
    
    //画数字
    public static void drawNum(Canvas canvas, Bitmap bitmap, int num, float x, float y, int w, int h, Paint paint)
    {
        int digits = 0;
        //判断数字是多少位
        for(int temp = num; temp != 0; temp = temp / 10)
        {
            digits++;
        }
        // A zero num makes no pass through the counting loop, so it still draws one digit.
        if(digits == 0)
        {
            digits = 1;
        }
        
        for(int i = 0, temp = num, n; i < digits; i++, temp = temp / 10)
        {
            n = temp % 10;
            // Digit i, counted from the ones place, goes i + 1 cells left of the right edge x + w
            // * digits; e.g. num 305 with w 10 draws 5 at x + 20, 0 at x + 10 and 3 at x, each cut
            // from strip column n * w.
            paintImage(canvas, bitmap, x + w * digits - w * (i + 1), y, n * w, 0, w, h, paint);
        }
    }
    
    public static void BMDrawNumber(Canvas canvas, Bitmap img, int score, float x, float y, int imgW, int imgH, Paint mPaint) 
    {
        int cloneScore = score;
        int tw = 0;
        int count = 0;
        // The strip, imgW wide, is split into ten equal digit cells, with digit n starting at n *
        // width.
        int width = imgW / 10;

        if (cloneScore != 0) 
        {
            while (cloneScore > 0) 
            {
                count++;
                cloneScore = cloneScore / 10;
            }
        } 
        else 
        {

            // Zero still takes one cell; a negative score keeps count at 0, so nothing is drawn.
            count++;
        }
        //从个位开始，由右向左画
        while (count > 0) 
        {
            // The ones digit goes first, in the rightmost cell: score 42 with imgW 200 gives width
            // 20, drawing 2 at x + 20 from column 40, then 4 at x from column 80.
            tw = (count - 1) * width;
            int cnum = score % 10;
            paintImage(canvas, img, x + tw, y, cnum * width, 0, width, imgH, mPaint);
            score = score / 10;
            count--;
        }
    }
    
    //创建裁剪
    public static void paintImage(Canvas canvas, Bitmap bitmap, float x, float y, int ix, int iy, int w, int h, Paint paint)
    {
        // The clip limits drawing to the w by h box at (x, y) while the whole bitmap is drawn
        // shifted by (-ix, -iy), so only the source cell at (ix, iy) shows; save and restore keep
        // the clip from reaching later draws.
        canvas.save();
        //创建矩形，定裁剪大小
        canvas.clipRect(x, y, x + w, y + h);
        //画一个图片
        canvas.drawBitmap(bitmap, x - ix, y - iy, paint);
        //注销裁剪
        canvas.restore();
    }
    
    public static void drawAlphaImage(Canvas canvas, Bitmap img, float x, float y, int alpha, Paint paint)
    {
        // The alpha stays on paint after return, so later draws with the same paint use it until
        // it is reset.
        paint.setAlpha(alpha);
        canvas.drawBitmap(img, x, y, paint);
    }
    
    //画帧图片
    public static void drawRotateFrame(Canvas canvas,
            Bitmap bitmap,
            float a,
            float b,
            float x,
            float y,
            int dx_i,
            int dy_i,
            int dw,
            int dh,
            float rotate,
            float ax,
            float ay,
            Paint paint)
    {
        //创建一个新图片,按照操作来
        Bitmap newbit = Bitmap.createBitmap(bitmap, dx_i, dy_i, dw, dh);
        // The cut region must lie inside bitmap or createBitmap throws IllegalArgumentException;
        // the cut frame's point (x, y) lands on (a, b) and the frame turns by rotate about it.
        drawRotateZiZhuan(canvas, newbit, a, b, x, y, rotate, paint);
    }

    //画图片缩放，旋转，所用基本函数
    public static void DrawImagEffect(Canvas canvas,
                                      Bitmap bitmap,
                                      float x,
                                      float y,
                                      float dx,
                                      float dy,
                                      float w,
                                      float h,
                                      float scaleW,
                                      float scaleH,
                                      float rotate,
                                      float clipping,
                                      Paint paint)
    {
        Matrix matrix = new Matrix();
        // With w and h both 0 the whole bitmap is drawn; otherwise only the cell at (dx, dy) of
        // size w by h is drawn.
        if(w == 0 && h == 0)
        {
            //Matrix点阵缩放，角度，移动
            matrix.setScale(scaleW, scaleH);
            // After scaling, this shift puts the bitmap's centre at the origin, offset by clipping
            // on both axes, so the rotation spins it about its centre and (x, y) is where that
            // centre ends up.
            matrix.postTranslate(-(bitmap.getWidth() * scaleW) / 2 + clipping, -(bitmap.getHeight() * scaleH) / 2 + clipping);
            //旋转
            matrix.postRotate(rotate);
            //移动点点X，Y点
            matrix.postTranslate(x, y);
            //画图
            canvas.drawBitmap(bitmap, matrix, paint);
        }
        else
        {
            matrix.setScale(scaleW, scaleH);
            // Moves the cell centre (dx + w / 2, dy + h / 2), after scaling, to (clipping,
            // clipping); e.g. frame 1 of a 68 by 80 strip with scale 1 and clipping 0 moves centre
            // (102, 40) to the origin, then turns it and places it at (x, y).
            matrix.postTranslate(clipping - ((w / 2) + dx) * scaleW, clipping - ((h / 2) + dy) * scaleH);
            matrix.postRotate(rotate);
            matrix.postTranslate(x, y);
            Path src = new Path();
            Path temp = new Path();
            src.addRect(dx, dy, dx + w, dy + h, Path.Direction.CW);
            // The cell's rectangle goes through the same matrix, so the clip turns with the image
            // and hides neighbouring cells even when rotated.
            temp.addPath(src, matrix);
            canvas.save();
            canvas.clipPath(temp);
            canvas.drawBitmap(bitmap, matrix, paint);
            canvas.restore();
        }
    }

    //指定区域的绘画
    public static void drawRegion(Canvas canvas,
            Bitmap bitmap,
            float c,
            float d,
            float x,
            float y,
            int dx_i,
            int dy_i,
            int dw,
            int dh,
            float scaleW,
            float scaleH,
            Paint paint)
    {
        Matrix matrix = new Matrix();
        matrix.postTranslate(-x, -y);
        matrix.postScale(scaleW, scaleH);
        matrix.postTranslate(c, d);
        // Copies the dw by dh region through the matrix with filtering on, then draws the copy
        // with its top-left at (c, d).
        Bitmap newbit = Bitmap.createBitmap(bitmap, dx_i, dy_i, dw, dh, matrix, true);
        canvas.drawBitmap(newbit, c, d, paint);
    }
    
    //画图片缩放
    public static void drawScaleImage(Canvas canvas,
                                      Bitmap bitmap,
                                      float x,
                                      float y,
                                      float scaleWidth,
                                      float scaleHeight,
                                      Paint paint)
    {
        Matrix matrix = new Matrix();
        // Scaling comes before the move, so the top-left stays at (x, y) and the image grows right
        // and down.
        matrix.postScale(scaleWidth, scaleHeight);
        matrix.postTranslate(x, y);
        
        // Anti-aliasing is left switched on in paint after return.
        paint.setAntiAlias(true);
        
        canvas.drawBitmap(bitmap, matrix, paint);
    }
    
    public static void drawScaleCenterImage(Canvas canvas,
            Bitmap bitmap,
            float x,
            float y,
            float scaleWidth,
            float scaleHeight,
            float cx,
            float cy,
            Paint paint)
    {
    Matrix matrix = new Matrix();
    // Scales about bitmap point (cx, cy), which lands at (x + cx, y + cy); with scale 2 and cx 10,
    // pixel 10 stays at x + 10 and pixel 0 moves to x - 10.
    matrix.postTranslate(-cx,-cy);
    matrix.postScale(scaleWidth, scaleHeight);
    matrix.postTranslate(x+cx, y+cy);

    paint.setAntiAlias(true);
    
    canvas.drawBitmap(bitmap, matrix, paint);
    }
    
    //自转，所有图片a,b点坐标函数
    public static void drawRotateZiZhuan(Canvas canvas,
            Bitmap bitmap,
            float x1,
            float y1,
            float x,
            float y,
            float rotate,
            Paint paint)
    {
        Matrix matrix = new Matrix();
        // Bitmap point (x, y) is moved to the origin, turned there by rotate degrees, then placed
        // at (x1, y1), so the image spins in place around that point.
        matrix.postTranslate(-x, -y);
        matrix.postRotate(rotate);
        matrix.postTranslate(x1, y1);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    public static void drawRotatePoint(Canvas canvas,
                                       Bitmap bitmap,
                                       float c,
                                       float d,
                                       float x,
                                       float y,
                                       float rotate,
                                       Paint paint)
    {
        Matrix matrix = new Matrix();
        // Turns about the bitmap's top-left corner; the two shifts then add up, placing that
        // corner at (x + c, y + d).
        matrix.postRotate(rotate);
        matrix.postTranslate(x, y);
        matrix.postTranslate(c, d);
        canvas.drawBitmap(bitmap, matrix, paint);
    }
    
    public static void drawRotateGongZhuan(Canvas canvas,
                                           Bitmap bitmap,
                                           float c,
                                           float d,
                                           float x,
                                           float y,
                                           float rx,
                                           float ry,
                                           float rotate,
                                           float rotate2,
                                           Paint paint)
    {
        Matrix matrix = new Matrix();
        // Spins the image by rotate about its own point (rx, ry) and sets that point at offset (x,
        // y). It then turns the offset by rotate2 about the origin and moves the origin to (c, d),
        // so the point orbits (c, d); e.g. offset (50, 0) with rotate2 90 ends at (c, d + 50).
        matrix.postTranslate(-rx, -ry);
        matrix.postRotate(rotate);
        matrix.postTranslate(x, y);
        matrix.postRotate(rotate2);
        matrix.postTranslate(c, d);
        canvas.drawBitmap(bitmap, matrix, paint);
    }
    
    
    //有效线段的碰撞检测：线段和矩形的碰撞检测，（矩形：左上角和右下角。首先判断直线在矩形所在的框内是不穿过或全部穿过矩形）
    public static boolean isLineIntersectRectangle(float linePointX1, float linePointY1, float linePointX2, float linePointY2,float rectangleLeftTopX, float rectangleLeftTopY, float rectangleRightBottomX, float rectangleRightBottomY)
    {
        float temp = 0, detal = 0;
        boolean result = false;
        
        // 线段方程a，b，c系数
        float a = 0, b = 0, c = 0;

        // a, b and c define the infinite line a*X + b*Y + c = 0 through both points; the sign of
        // that expression at a point tells which side of the line the point lies on.
        a = linePointY1 - linePointY2;
        b = linePointX2 - linePointX1;
        c = linePointX1 * linePointY2 - linePointX2 * linePointY1;
        temp = a * rectangleLeftTopX + b * rectangleLeftTopY + c;
        detal = a * rectangleRightBottomX + b * rectangleRightBottomY + c;

        // Opposite or zero signs at two opposite corners mean the infinite line crosses or touches
        // that diagonal, and so the rectangle; the branches test the main diagonal, then the other
        // one (left x with bottom y, and the reverse).
        if (temp >= 0 && detal <= 0 || temp <= 0 && detal >= 0)
        {
            result = true;
        } 
        else
        {
            temp = a * rectangleLeftTopX + b * rectangleLeftTopY + c;
            detal = a * rectangleRightBottomX+ b * rectangleRightBottomY+ c;
            if (temp >= 0 && detal <= 0 || temp <= 0 && detal >= 0)
            {
                result = true;
            }else
            {
                temp = a * rectangleLeftTopX + b * rectangleRightBottomY + c;
                detal = a * rectangleRightBottomX+ b * rectangleLeftTopY+ c;
                if (temp >= 0 && detal <= 0 || temp <= 0 && detal >= 0)
                {
                    result = true;
                } else
                {
                    temp = a * rectangleLeftTopX + b * rectangleRightBottomY+ c;
                    detal = a * rectangleRightBottomX+ b * rectangleLeftTopY+ c;
                    if (temp >= 0 && detal <= 0 || temp <= 0 && detal>= 0)
                    {
                        result = true;
                    } else
                    {
                        result = false;
                    }
                }
            }
        }
        
        // The side test uses the infinite line, so this box step rejects a segment whose two ends
        // lie past the same edge; e.g. segment (0, 0) to (1, 1) against box (2, 2) to (4, 4)
        // passes with a zero side value, but both x values are below 2, so the result is false.
        if (result)
        {
            //左右边界：temp1为较小的X，temp2为较大的X
            float temp1 = rectangleLeftTopX, temp2 = rectangleRightBottomX;
            if (temp1 > temp2)
            {
                temp1 = rectangleRightBottomX;
                temp2 = rectangleLeftTopX;
            }
            
            //上下边界：temp3为较大的Y，temp4为较小的Y
            float temp3 = rectangleLeftTopY, temp4 = rectangleRightBottomY;
            if (temp3 < temp4)
            {
                temp3 = rectangleRightBottomY;
                temp4 = rectangleLeftTopY;
            }

            if (linePointX1 < temp1 && linePointX2 < temp1) 
            {
                result = false;
            }
            if (linePointX1 > temp2 && linePointX2 > temp2)
            {
                result = false;
            }
            if (linePointY1 > temp3 && linePointY2 > temp3) 
            {
                result = false;
            }
            if (linePointY1 < temp4 && linePointY2 < temp4)
            {
                result = false;
            }
        }
        return result;
    }
    
    /**
     * Intersects the infinite lines through t1, t2 and through t3, t4, each point given as {x, y},
     * and returns {x, y}. It returns null when both lines are vertical or their slopes are equal;
     * the point may lie outside either segment.
     */
    public static double[] TheNodical(float[] t1, float[] t2, float[] t3, float[] t4)
    {
        double[] result = new double[2];
        double x, y;
        double[][] t = new double[2][2];
        // Row 0 of t holds the first line's direction (dx, dy) and row 1 holds the second's.
        t[0][0] = t2[0] - t1[0];
        t[0][1] = t2[1] - t1[1];
        t[1][0] = t4[0] - t3[0];
        t[1][1] = t4[1] - t3[1];
        if(t[0][0] == 0 && t[1][0] == 0)
        {
            return null;
        }
        else if(t[0][0] == 0)
        {
            //第一条线段竖直，交点X取该线段的X
            double k = t[1][1] / t[1][0];
            double offset = t3[1] - t3[0] * k;
            x = t2[0];
            y = k * x + offset;
        }
        else if(t4[0] == t3[0])
        {
            //第二条线段竖直，交点X取该线段的X
            double k = t[0][1] / t[0][0];
            double offset = t1[1] - t1[0] * k;
            x = t4[0];
            y = k * x + offset;
        }
        else
        {
            // Equal slopes give null; otherwise x solves k1*x + b1 = k2*x + b2, so lines
            // (0,0)-(2,2) and (0,2)-(2,0), with k 1 and -1 and b 0 and 2, give x = 2 / 2 = 1 and y
            // = 1.
            if((t[0][1]) / t[0][0] == (t[1][1] / t[1][0]))
            {
                return null;
            }
            else
            {
                //t[1] and t[0]均不为0 
                x = ((t3[1] - t3[0] * (t[1][1] / t[1][0])) - (t1[1] - t1[0] * (t[0][1] / t[0][0]))) / 
                     ((t[0][1] / t[0][0]) - (t[1][1] / t[1][0]));
                y = (t[0][1] / t[0][0]) * x + (t1[1] - t1[0] * (t[0][1] / t[0][0]));
            }
        }
        result[0] = x;
        result[1] = y;
        return result;
    }
    
    //判断两个矩形是否相交
    public static boolean CheckTwoRect(float x1,float y1,int w1,int h1,float x2,float y2,int w2,int h2)
    {
        // A zero width or height on either rectangle never counts as a hit.
        if(w1 == 0 || h1 == 0 || w2 == 0 || h2 == 0)
        {
            return false;
        }
        // Compares the distance between centres with half the summed size on each axis, using
        // integer halves and a strict less-than, so touching edges do not count: boxes 10 wide at
        // x 0 and 9 overlap (9 < 10), but at x 0 and 10 they do not.
        return Math.abs(x1+(w1 / 2) - x2 - (w2 / 2)) < Math.abs((w1+w2)/ 2) && Math.abs(y1 + (h1 / 2) - y2 - (h2 / 2)) < Math.abs((h1+h2)/ 2);
    }
    public static boolean PointLimits(float s_x,float s_y,float x,float y,int w,int h)
    {
        // The comparisons are strict, so points on the border count as outside.
        return s_x > x && s_x < (x + w) && s_y > y && s_y < (y + h);
    }
    
    //写一个Int
    public static void writeInt(int num, String filename) 
    {
        try 
        {
            // MODE_PRIVATE replaces any earlier content; the number is stored as its decimal text,
            // which readInt parses back.
            FileOutputStream fos = MC.Context.openFileOutput(filename, Context.MODE_PRIVATE);
            byte[] buffer = String.valueOf(num).getBytes();
            fos.write(buffer);
            fos.close();
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
        }
    }
    
    //读一个Int
    public static int readInt(String filename)
    {
        // -1 is returned on any failure, such as a missing file or text that is not a number, so a
        // stored -1 reads the same as a failure.
        int result = -1;
        // The file is closed also when parsing throws.
        try (FileInputStream fis = MC.Context.openFileInput(filename))
        {
            // available() gives the remaining byte count of the file, so the whole text is read
            // into one buffer.
            byte[] buffer = new byte[fis.available()];

            fis.read(buffer);
            result = Integer.parseInt(new String(buffer));
        } 
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }
    
    //写一个元素为Int的数组
    public static void writeIntArray(int[] nums, String filename)
    {
        try
        {
            // DataOutputStream writes big-endian, which is the order DataInputStream expects in
            // readIntArray.
            DataOutputStream fos = new DataOutputStream(MC.Context.openFileOutput(filename,Context.MODE_PRIVATE));
            int size = nums.length;

            // Size and values are written as whole 4-byte ints, as readIntArray reads them.
            fos.writeInt(size);

            for (int i = 0; i < nums.length;i++) 
            {
                fos.writeInt(nums[i]);
            }
            fos.close();
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
        }
    }
    
    //从文件中读出一个元素为int的数组
    public static int[] readIntArray(String filename) 
    {
        int[] result = null;
        try (DataInputStream fis = new DataInputStream(MC.Context.openFileInput(filename)))
        {    
            // An empty file throws EOFException here and null is returned; entries missing at
            // the end stay 0. The file is closed either way.
            int size = fis.readInt();
            // A negative stored count makes this allocation throw, and null is returned.
            result = new int[size];

            for(int i = 0; i < size; i++)
            {
                result[i] = fis.readInt();
            }
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
        }
        return result;
    }
    
    //写一个串
    public static void writeString(String str, String filename) 
    {
        try 
        {
            FileOutputStream fos = MC.Context
                    .openFileOutput(filename, Context.MODE_PRIVATE);
            // getBytes uses the platform default charset, the same one readString decodes with, so
            // text round-trips on one device.
            byte[] buffer = str.getBytes();
            //存在字节数组中
            fos.write(buffer);
            fos.close();
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
        }
    }
    //读一个串
    public static String readString(String filename)
    {
        // Stays null when the file is missing or cannot be read.
        String result = null;
        try
        {    
            FileInputStream fis = MC.Context.openFileInput(filename);
                byte[] buffer = new byte[fis.available()];
                //读取字节数组
                fis.read(buffer);
                result = new String(buffer,0,buffer.length);
                fis.close();
        } 
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }
    //删除本地文件
    public static void RemoveFile(String filename)
    {
        // The boolean result of deleteFile is dropped, so a missing file is ignored without error.
        MC.Context.deleteFile(filename);
    }
    
    //播放音效
    public static void playSoundEffect(SoundPool sound_pool, HashMap<Integer, Integer> sound_pool_map, int soundID, int volume, int uLoop)
    {
        // soundID is looked up in sound_pool_map to get the pool's own sound id; a missing key
        // unboxes null and throws. Both channels play at Main.streamVolume / 20 (e.g. 10 gives
        // 0.5), with priority 1, uLoop as the loop count and rate 1 for normal speed.
        sound_pool.play(sound_pool_map.get(soundID), Main.streamVolume/20.0f, Main.streamVolume/20.0f, 1, uLoop, 1);
        
    }
}
