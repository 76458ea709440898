/*
 * Shows a title above a block of day, hour, minute and second numbers that count down to a
 * deadline in epoch milliseconds. The three-argument constructor copies styling from XML
 * attributes into fields, and initView then inflates countdown_view and applies them.
 * setDeadlineTime starts the countdown, and each later updateTime recomputes the numbers from the
 * system clock. The view does not tick by itself: it implements Observer, so an Observable it is
 * registered with must notify it to trigger each refresh. Once the deadline is unset or passed,
 * setIsEnd(true) swaps the title to the end text and hides the number block.
 */
package com.selvaren.ts.widget.countdownView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvaren.ts.R;

import java.util.Observable;
import java.util.Observer;

public class CountDownView extends LinearLayout implements Observer {

	
	/*文字的显示格式 */
	private int titleColor;
	private int titleFontsize;
	private String runningText;
	private String endText;
	private int titleBackground;

	   
	
	/*倒计时天/时/分/秒背景 */
	private int timeColor;
	private int timeFontsize;
	private String dayText;
	private int timeBackground;
	
	
	private int dayLabelColor;
	private int dayLabelFontsize;
	private String dayLabelText;
	private int dayLabelBackground;
	
	private int hourColor;
	private int hourFontsize;
	private String hourText;
	
	private int minuteColor;
	private int minuteFontsize;
	private String minuteText;
	
	private int secondColor;
	private int secondFontsize;
	private String secondText;
	
	private int runningColor; 
	private int runningFontsize;
	
	private int endBackground;
	private String runningBackground;
	/**
	 * Starts true, but this value alone does not hide the number block; only a call to setIsEnd
	 * changes what is shown.
	 */
	private boolean isEnd=true;
	
	private LinearLayout countdownLayout;
	
	 //组件
	   private TextView dayView,hourView,minuteView,secondView;
	   private TextView dayLabelView;
	   private TextView titleView;
	   
	   /**
	    * 0 means no deadline has been set, and updateTime then treats the countdown as ended.
	    */
	   private long deadlineTime=0L;
	   
	 
 /**
  * Built from code, no attributes are read, so every style field stays 0 or null and initView
  * applies no styling.
  */
 public CountDownView(Context context) {
	  super(context);    
	  this.initView(context);
	  
	 }
	
    
    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Only attributes actually given in XML are visited, so a field with no attribute keeps
        // its default of 0 or null.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountDownView, 0, 0);

        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);

            // The cases are raw values from getIndex, which are positions in the CountDownView
            // styleable array, so they must be kept in step with that array's order.
            switch (attr) {
                //titleStyle
                case 12:
                	this.titleColor = a.getColor(attr, 0x000000);
                    break;
                case 13:
                	this.titleFontsize = a.getDimensionPixelSize(attr, 0);
                	break;
                case 14:
                	this.runningText = a.getString(attr);
                    break;
                case 29:
                	this.endText = a.getString(attr);
                    break;
                case 15:
                	this.titleBackground = a.getColor(attr, 0);
                	break;
                	
                //timeStyle
                case 7:
                	this.timeColor = a.getColor(attr, 0);
                	break;
                case 8:
                	this.timeFontsize = a.getDimensionPixelSize(attr, 0);
                	break;
                case 9:
                	this.dayText = a.getString(attr);
                	break;
                case 6:
                	// The time background is read as a drawable resource id, unlike the other
                	// backgrounds, which are read as colours.
                	this.timeBackground = a.getResourceId(attr, 0);
                	break;
               //dayLabelStyle
                case 5:
                	this.dayLabelColor = a.getColor(attr, 0);
                	break;
                case 10:
                	this.dayLabelFontsize = a.getDimensionPixelSize(attr, 0);
                	break;
                case 11:
                	this.dayLabelText = a.getString(attr);
                	break;
                case 4:
                	this.dayLabelBackground = a.getColor(attr, 0);
                	break;
                	
                //hourStyle
                case 17:
                	this.hourColor = a.getColor(attr, 0x000000);
                	break;
                case 18:
                	this.hourFontsize = a.getDimensionPixelSize(attr, 0);
                	break;
                case 19:
                	this.hourText = a.getString(attr);
                	break;
                case 16:
                	a.getColor(attr, 0);
                	break;
                	
              //minuteStyle
                case 22:
                	this.minuteColor = a.getColor(attr, 0x000000);
                	break;
                case 23:
                	this.minuteFontsize = a.getDimensionPixelSize(attr, 0);
                	break;
                case 24:
                	this.minuteText = a.getString(attr);
                	break;
                case 21:
                	a.getColor(attr, 0);
                	break;
                	
              //secondStyle
                case 26:
                	this.secondColor = a.getColor(attr, 0x000000);
                	break;
                case 27:
                	this.secondFontsize = a.getDimensionPixelSize(attr, 0);
                	break;
                case 28:
                	this.secondText = a.getString(attr);
                	break;
                case 25:
                	a.getColor(attr, 0);
                	break;
                	
                //runningStyle
                case 1:
                	this.runningColor = a.getColor(attr, 0x000000);
                	break;
                case 2:
                	this.runningFontsize = a.getDimensionPixelSize(attr, 0);
                	break;
                case 3:
                	this.runningBackground=a.getString(attr);
                	break;
                	
                case 0:
                	this.endBackground=a.getColor(attr, 0);
                	break;	
                
            }
        }
        // Called after the loop so that the fields are filled before initView applies them;
        // recycle comes last because the TypedArray is not used after this.
        this.initView(context);
        a.recycle();          
    }
 
 	   /**
 	    * Called from the constructors, after the attribute fields are filled.
 	    */
 	   private void initView(Context context){
	       LayoutInflater.from(context).inflate(R.layout.countdown_view, this);
	       
	       //组件
	       this.titleView=(TextView) this.findViewById(R.id.countdownView_tv_titleView);
	       this.countdownLayout=(LinearLayout) this.findViewById(R.id.countdownView_ll_countdownLayout);
	       
	       dayView=(TextView) this.findViewById(R.id.countdownView_tv_dayNumView);
           dayLabelView=(TextView) this.findViewById(R.id.countdownView_tv_daylabel);
	      
           hourView=(TextView) this.findViewById(R.id.countdownView_tv_hourNumView);
	      
           minuteView=(TextView) this.findViewById(R.id.countdownView_tv_minuteNumView);
	      
           secondView=(TextView) this.findViewById(R.id.countdownView_tv_secondNumView);
	       
	       //样式设置
	       if(this.titleColor!=0)this.titleView.setTextColor(this.titleColor);
	       if(this.titleBackground!=0)this.titleView.setBackgroundColor(this.titleBackground);
	       
	       if(this.timeColor!=0){
	    	   this.dayView.setTextColor(this.timeColor);
	           this.hourView.setTextColor(this.timeColor);
	           this.minuteView.setTextColor(this.timeColor);
	           this.secondView.setTextColor(this.timeColor);
	       }
	       
	       if(this.timeBackground!=0){
	    	   this.dayView.setBackground(this.getResources().getDrawable(this.timeBackground));
	           this.hourView.setBackground(this.getResources().getDrawable(this.timeBackground));
	           this.minuteView.setBackground(this.getResources().getDrawable(this.timeBackground));
	           this.secondView.setBackground(this.getResources().getDrawable(this.timeBackground));
	       }
	       
	       if(this.dayText!=null)this.dayView.setText(this.dayText);
	       
	       if(this.dayLabelColor!=0)this.dayLabelView.setTextColor(this.dayLabelColor);
	       if(this.dayLabelBackground!=0)this.dayLabelView.setBackgroundColor(this.dayLabelBackground);
	       if(this.dayLabelText!=null)this.dayLabelView.setText(this.dayLabelText);
	       
	       if(this.hourText!=null)this.hourView.setText(this.hourText);
	       
	       if(this.minuteText!=null)this.minuteView.setText(this.minuteText);
	       
	       if(this.secondText!=null)this.secondView.setText(this.secondText);
       
       }
 
//更新时间
public void updateTime() {
	
	// Example: 90061000 ms left gives days 90061000/86400000 = 1, hours 25 % 24 = 1, minutes 1501
	// % 60 = 1 and seconds 90061 % 60 = 1; numbers are not zero-padded.
	if(deadlineTime>0 && deadlineTime>System.currentTimeMillis()){
		long left = this.deadlineTime - System.currentTimeMillis();
		this.dayView.setText(left/86400000L+"");
		this.hourView.setText(left/3600000L%24+"");
		this.minuteView.setText(left/60000L%60+"");
	    this.secondView.setText(left/1000L%60+"");
	}else{
		// Reached when no deadline is set or it has passed, which switches to the end title and
		// hides the numbers.
		this.setIsEnd(true);
	}

}

public void setDeadlineTime(long deadlineTime){
	// Zero or negative values are ignored, so the previous deadline and display stay as they were.
	if(deadlineTime>0){
		this.deadlineTime=deadlineTime;

		// The running state is set before updateTime so that a deadline already in the past is
		// switched straight back to ended.
		this.setIsEnd(false);
		this.updateTime();
	}
}


public void setIsEnd(boolean isEnd){
	this.isEnd=isEnd;
	// A null end or running text leaves the title as it was, so only the number block's visibility
	// changes.
	if(this.isEnd==true ){
		if(this.endText!=null)this.titleView.setText(this.endText);
		this.countdownLayout.setVisibility(View.GONE);
	}else{
		if(this.runningText!=null)this.titleView.setText(this.runningText);
		this.countdownLayout.setVisibility(View.VISIBLE);
	}
}


/**
 * These setters write a number directly, and the next updateTime overwrites it.
 */
public void setminuteNum(String num){
    this.minuteView.setText(num);
   }

public void setHourNum(String num){
    this.hourView.setText(num);
}

public void setsecondNum(String num){
   this.secondView.setText(num);
}


  @Override
  public void update(Observable o, Object arg) {
		this.updateTime();
	 }
  
  
}
