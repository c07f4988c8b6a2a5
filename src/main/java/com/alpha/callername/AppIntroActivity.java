/*
 * Shows a two-page intro once, then hands off to SplashAct. A stored "TRUE" preference is written
 * when the last intro page is passed, and it makes later launches skip straight to the splash
 * screen.
 */
package com.alpha.callername;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.alpha.callername.CommonPlace.AppPreferances;

public class AppIntroActivity extends AppCompatActivity {
    AppPreferances appPreferances;
    ImageView mainImage,btnNext;
    /**
     * Page state: 1 after the first page is set up, 2 after the first tap, and 3 once the intro
     * has been left.
     */
    int flag=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appPreferances=new AppPreferances(AppIntroActivity.this);
        if (appPreferances.getIsFirstTimeLoading().equals("TRUE")){
            startActivity(new Intent(AppIntroActivity.this,SplashAct.class));
            finish();
        }else {
            setContentView(R.layout.activity_appintro);

            mainImage=findViewById(R.id.mainImage);
            btnNext=findViewById(R.id.btnNext);


            flag=1;
            btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The first tap swaps in the second image and the start button. The second tap
                    // starts the splash, records the intro as seen and closes this screen.
                    if (flag==1)
                    {
                        flag=2;
                        mainImage.setImageResource(R.drawable.second_fragment);
                        btnNext.setImageResource(R.drawable.start);
                    }
                    else if (flag==2)
                    {
                        flag=3;
                        startActivity(new Intent(AppIntroActivity.this,SplashAct.class));
                        appPreferances.setIsFirstTimeLoading("TRUE");
                        finish();

                    }
                }
            });
        }


    }
}
