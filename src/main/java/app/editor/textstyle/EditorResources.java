/*
 * Supplies the fixed data for the text-style pickers: two builders of color-resource lists, a
 * builder of font preview drawables that depends on the device locale's country, and a table of
 * font file names. Each builder call allocates new ColorItem or FontItem objects, so separate
 * callers never share entries.
 */
package app.editor.textstyle;

import android.content.Context;

import com.zenlavex.videocall.melrabex.R;

import java.util.ArrayList;

public class EditorResources {


    /**
     * Returns 31 entries in order: backgrounds 1 to 12, then 32 to 50. Indices 0 to 11 hold the
     * first group, so position 12 is colorBackground32.
     */
    public static  ArrayList<ColorItem> getColorPresets(){
        ArrayList<ColorItem> colors=new ArrayList<>();
        colors.add(new ColorItem(R.color.colorBackground1));
        colors.add(new ColorItem(R.color.colorBackground2));
        colors.add(new ColorItem(R.color.colorBackground3));
        colors.add(new ColorItem(R.color.colorBackground4));
        colors.add(new ColorItem(R.color.colorBackground5));
        colors.add(new ColorItem(R.color.colorBackground6));
        colors.add(new ColorItem(R.color.colorBackground7));
        colors.add(new ColorItem(R.color.colorBackground8));
        colors.add(new ColorItem(R.color.colorBackground9));
        colors.add(new ColorItem(R.color.colorBackground10));
        colors.add(new ColorItem(R.color.colorBackground11));
        colors.add(new ColorItem(R.color.colorBackground12));

        colors.add(new ColorItem(R.color.colorBackground32));
        colors.add(new ColorItem(R.color.colorBackground33));
        colors.add(new ColorItem(R.color.colorBackground34));
        colors.add(new ColorItem(R.color.colorBackground35));
        colors.add(new ColorItem(R.color.colorBackground36));
        colors.add(new ColorItem(R.color.colorBackground37));
        colors.add(new ColorItem(R.color.colorBackground38));
        colors.add(new ColorItem(R.color.colorBackground39));
        colors.add(new ColorItem(R.color.colorBackground40));
        colors.add(new ColorItem(R.color.colorBackground41));
        colors.add(new ColorItem(R.color.colorBackground42));
        colors.add(new ColorItem(R.color.colorBackground43));
        colors.add(new ColorItem(R.color.colorBackground44));
        colors.add(new ColorItem(R.color.colorBackground45));
        colors.add(new ColorItem(R.color.colorBackground46));
        colors.add(new ColorItem(R.color.colorBackground47));
        colors.add(new ColorItem(R.color.colorBackground48));
        colors.add(new ColorItem(R.color.colorBackground49));
        colors.add(new ColorItem(R.color.colorBackground50));

        return colors;
    }


    /**
     * Builds a second, separate list with the same 31 resource ids in the same order, so two
     * adapters can each own a list and changes to one leave the other untouched.
     */
    public static ArrayList<ColorItem> getColorPresetsCopy(){
        ArrayList<ColorItem> colors=new ArrayList<>();
        colors.add(new ColorItem(R.color.colorBackground1));
        colors.add(new ColorItem(R.color.colorBackground2));
        colors.add(new ColorItem(R.color.colorBackground3));
        colors.add(new ColorItem(R.color.colorBackground4));
        colors.add(new ColorItem(R.color.colorBackground5));
        colors.add(new ColorItem(R.color.colorBackground6));
        colors.add(new ColorItem(R.color.colorBackground7));
        colors.add(new ColorItem(R.color.colorBackground8));
        colors.add(new ColorItem(R.color.colorBackground9));
        colors.add(new ColorItem(R.color.colorBackground10));
        colors.add(new ColorItem(R.color.colorBackground11));
        colors.add(new ColorItem(R.color.colorBackground12));
        colors.add(new ColorItem(R.color.colorBackground32));
        colors.add(new ColorItem(R.color.colorBackground33));
        colors.add(new ColorItem(R.color.colorBackground34));
        colors.add(new ColorItem(R.color.colorBackground35));
        colors.add(new ColorItem(R.color.colorBackground36));
        colors.add(new ColorItem(R.color.colorBackground37));
        colors.add(new ColorItem(R.color.colorBackground38));
        colors.add(new ColorItem(R.color.colorBackground39));
        colors.add(new ColorItem(R.color.colorBackground40));
        colors.add(new ColorItem(R.color.colorBackground41));
        colors.add(new ColorItem(R.color.colorBackground42));
        colors.add(new ColorItem(R.color.colorBackground43));
        colors.add(new ColorItem(R.color.colorBackground44));
        colors.add(new ColorItem(R.color.colorBackground45));
        colors.add(new ColorItem(R.color.colorBackground46));
        colors.add(new ColorItem(R.color.colorBackground47));
        colors.add(new ColorItem(R.color.colorBackground48));
        colors.add(new ColorItem(R.color.colorBackground49));
        colors.add(new ColorItem(R.color.colorBackground50));



        return colors;
    }


    /**
     * Adds 18 preview drawables at indices 0 to 17, then may drop one depending on the country;
     * the context is used only to read the current configuration's locale.
     */
    public static ArrayList<FontItem> getFontItems(Context context){

        ArrayList<FontItem> fontItems=new ArrayList<>();
        fontItems.add(new FontItem(R.drawable.utm_neo_san));
        fontItems.add(new FontItem(R.drawable.sofia_regular));
        fontItems.add(new FontItem(R.drawable.ii));
        fontItems.add(new FontItem(R.drawable.ll));
        fontItems.add(new FontItem(R.drawable.candcu));
        fontItems.add(new FontItem(R.drawable.f05_butcherandblock));
        fontItems.add(new FontItem(R.drawable.f06_helena));
        fontItems.add(new FontItem(R.drawable.f07_iciel_smoothy));
        fontItems.add(new FontItem(R.drawable.f25_agency));
        fontItems.add(new FontItem(R.drawable.f27_merge));
        fontItems.add(new FontItem(R.drawable.f28_servetica));
        fontItems.add(new FontItem(R.drawable.f29_golf));
        fontItems.add(new FontItem(R.drawable.f36_aliment));
        fontItems.add(new FontItem(R.drawable.f42_oldengl));
        fontItems.add(new FontItem(R.drawable.f43_porter));
        fontItems.add(new FontItem(R.drawable.filxgirl));
        fontItems.add(new FontItem(R.drawable.font_splash));
        fontItems.add(new FontItem(R.drawable.gau_cube_r));

        // the font at index 11 is only offered in Vietnam
        String country = context.getResources().getConfiguration().locale.getCountry();
        if (!country.equals("VN")){
            // remove(int) removes by index, not by value, and here drops f29_golf. Later entries
            // shift down: f36_aliment moves from 12 to 11 and gau_cube_r ends at 16, leaving 17
            // items.
            fontItems.remove(11);
        }

        return fontItems;
    }

    /**
     * Holds 17 names. With index 11 removed, the font previews line up with this table in order;
     * for example, position 11 is f36_aliment beside "f36_aliment.ttf" and position 16 is
     * gau_cube_r beside "GAU_cube_R.TTF".
     */
    public static String []fontFileNames={
            "utm_neo_san.ttf",
            "Sofia-Regular.ttf",
            "ii.ttf",
            "l.ttf",
            "Candcu.ttf",
            "f05_butcherandblock.ttf",
            "f06_helena.ttf",
            "f07_iciel smoothy.ttf",
            "f25_agency.ttf",
            "f27_merge.ttf",
            "f28_servetica.ttf",
            "f36_aliment.ttf",
            "f42_OLDENGL.ttf",
            "f43_porter.ttf",
            "Filxgirl.TTF",
            "font_splash.ttf",

            "GAU_cube_R.TTF"
    };
}
