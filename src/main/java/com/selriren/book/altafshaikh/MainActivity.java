/*
 * Hosts a single fragment container with a bottom navigation bar, and on each launch compares the
 * installed version code with the one stored in preferences. When the installed code is higher, it
 * wipes the app's data directory (except "lib") and a database file, then stores the new code. It
 * then picks the first screen from two "visited" preference flags. showFragment swaps fragments
 * into the container, and onBackPressed routes back presses by the class name of the fragment
 * being shown.
 */
package com.selriren.book.altafshaikh;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;

import app.about.AuthorFragment;
import app.about.NavigationItemListener;
import app.about.SecondWelcomeFragment;
import app.database.ReadingDatabase;
import app.reader.BookIndexFragment;
import app.reader.HomeFragment;

import java.io.File;

public class MainActivity extends AppCompatActivity
{

    public BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new NavigationItemListener(this);

    /**
     * Deletes children depth-first before the directory itself, because a non-empty directory
     * cannot be deleted. Returns true only if every entry and the directory were removed, and
     * returns true for null input.
     */
    public static boolean deleteRecursive(File fileOrDirectory)
    {
        boolean res = true;

        if (fileOrDirectory != null)
        {
            if (fileOrDirectory.isDirectory())
            {
                String[] children = fileOrDirectory.list();
                res = true;

                for (int i = 0; i < children.length; i++)
                {
                    // Once one child fails, res stays false for the rest of the loop, and later
                    // successes do not reset it.
                    if(deleteRecursive(new File(fileOrDirectory, children[i])) && res)
                    {
                        res = true;
                    }else{
                        res = false;
                    }
                }
                // delete() comes before && res so the directory deletion is still attempted after
                // a child failed.
                res = fileOrDirectory.delete() && res;
            }else{
                res = fileOrDirectory.delete();
            }

        }
        return res;
    }


    // When skipBackStack is false the transaction is added to the back stack
    public void showFragment(Fragment fragment, boolean skipBackStack)
    {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        ft.replace(R.id.fragment_container, fragment);


        if(!skipBackStack)ft.addToBackStack(null);

        ft.commit();

    }

    public boolean isVisitedFirst(){
        SharedPreferences globalSharedPreferences;
        globalSharedPreferences = getSharedPreferences("VisitedFirst", MODE_PRIVATE);
        return globalSharedPreferences.getBoolean("VISITED",false);
    }
    public boolean isVisitedSecond(){
        SharedPreferences globalSharedPreferences;
        globalSharedPreferences = getSharedPreferences("VisitedSecond", MODE_PRIVATE);
        return globalSharedPreferences.getBoolean("VISITED",false);
    }

    public void clearAppData(){

        File cache = getCacheDir();
        // The parent of the cache directory is the app's private data directory, so the wipe also
        // covers the preference files kept under it.
        File appDir = new File(cache.getParent());
        if (appDir.exists()){
            String[] children = appDir.list();
            for(String s : children){

                // Ignore Native-Libraries
                if(!s.equals("lib")){
                    deleteRecursive(new File(appDir, s));
                }

            }
        }
    }

    @Override
    public void onBackPressed() {

        // The simple class name of the current fragment decides the action: HomeFragment closes
        // the activity, BookIndexFragment goes to a new HomeFragment on the back stack, and
        // anything else pops normally.
        String lastFragmentName  = getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getSimpleName();

        if(lastFragmentName.equals(HomeFragment.class.getSimpleName())){
            finish();
        }else if(lastFragmentName.equals(BookIndexFragment.class.getSimpleName())){
            showFragment(new HomeFragment(), false);
        }
        else{
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        SharedPreferences globalSharedPreferences;
        globalSharedPreferences = getSharedPreferences("LastVersionCode", MODE_PRIVATE);
        // Defaults to 0 when nothing is stored, so on a first launch any positive versionCode,
        // e.g. 5 > 0, triggers the wipe.
        int lastVersionCode  = globalSharedPreferences.getInt("GET_VERSION_CODE",0);

        int thisVersionCode = 0;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            thisVersionCode = pInfo.versionCode;
            if(thisVersionCode >lastVersionCode){
                clearAppData();
                deleteDatabase("data/data/"+getPackageName()+"/databases/altafsheikh_books.sqlite");

                //Update version code
                SharedPreferences.Editor editor = globalSharedPreferences.edit();
                editor.putInt("GET_VERSION_CODE",thisVersionCode);
                editor.commit();
            }else{
                System.out.println("---- SAME VERSION INSTALLED ");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        ReadingDatabase db = new ReadingDatabase(this);
        BottomNavigationView navView = findViewById(R.id.nav_view);

        navView.setOnNavigationItemSelectedListener(navigationListener);
        Fragment fragment = null;

        // The first flag is checked before the second, so AuthorFragment shows until VisitedFirst
        // is set, then SecondWelcomeFragment until VisitedSecond is set, then HomeFragment.
        if(!isVisitedFirst()){
            fragment = new AuthorFragment();
        }else if(!isVisitedSecond()){
            fragment = new SecondWelcomeFragment();
        }else {
            fragment = new HomeFragment();
        }

        // skipBackStack is true so the first screen is not added to the back stack and pressing
        // back does not return to an empty container.
        showFragment(fragment, true);
    }


}
