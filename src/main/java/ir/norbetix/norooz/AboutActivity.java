package ir.norbetix.norooz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import ir.norbetix.norooz93.R;

public class AboutActivity extends Activity {
	/**
	 * These views are looked up in onCreate and hold null until setContentView and findViewById
	 * have run.
	 */
	private	ImageView smsImage,ashpazbashiImage,hairImage,ghelghelakImage;

    /**
     * Lets the default back handling close the activity, then replaces the system exit animation
     * with the zoom pair.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // overridePendingTransition acts on the transition just started by the finish inside
        // super.onBackPressed, so it has to follow that call.
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

    /**
     * Builds the screen in a fixed order: window feature, layout, view lookups, click listeners,
     * then text and font. Each findViewById assumes its id exists in R.layout.about; a missing id
     * returns null, and the next setOnClickListener, setText or setTypeface call on it throws
     * NullPointerException.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title bar has to be removed before setContentView, because Android rejects window
		// feature requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about);
		smsImage =(ImageView)findViewById(R.id.i);
		ashpazbashiImage =(ImageView)findViewById(R.id.a);
		hairImage =(ImageView)findViewById(R.id.h);
		ghelghelakImage = (ImageView) findViewById(R.id.gh);
		final ImageView havaImage = (ImageView) findViewById(R.id.hava);
	
		havaImage.setOnClickListener(new OnClickListener() 
		{ 
		   @Override
	       public void onClick(View view)
	      {
	    	
		        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=com.example.weatherfarsi"));
	         
		         startActivity(browserIntent);
	       }
	    });
		
		ghelghelakImage.setOnClickListener(new OnClickListener() 
		{ 
		   @Override
	       public void onClick(View view)
	      {
	    	
		        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=com.example.ghelghelak"));
	         
		         startActivity(browserIntent);
	       }
	    });
		
		smsImage.setOnClickListener(new OnClickListener() 
		{ 
		   @Override
	       public void onClick(View view)
	      {
	    	
		        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=com.example.persiansms4u"));
	         
		         startActivity(browserIntent);
	       }
	    });
		
		hairImage.setOnClickListener(new OnClickListener() 
		{ 
		   @Override
	       public void onClick(View view)
	      {
	    	
		        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=com.example.hair"));
	         
		         startActivity(browserIntent);
	       }
		});
		
		ashpazbashiImage.setOnClickListener(new OnClickListener() 
		{ 
		   @Override
	       public void onClick(View view)
	      {
	    	
		        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=com.example.ashpazbashi"));
	         
		         startActivity(browserIntent);
	       }
		});

		// Each of these 28 TextViews is used twice below, once in setText and once in setTypeface,
		// so a view added here needs both calls.
		TextView   licenseTextView = (TextView)   findViewById(R.id.license);
		TextView   appname = (TextView)   findViewById(R.id.logotitle);
		TextView   etitle = (TextView)   findViewById(R.id.etitle);
		TextView   email = (TextView)   findViewById(R.id.emil);
		TextView	myname=(TextView) findViewById(R.id.mytitle);
		TextView	other=(TextView) findViewById(R.id.other);
		TextView	istgah=(TextView) findViewById(R.id.istgah);
		TextView	istgahtxt=(TextView) findViewById(R.id.istgahtext);
		TextView	ashpaz=(TextView) findViewById(R.id.ashpaz);
		TextView	ashpaztxt=(TextView) findViewById(R.id.ashpaztext);
		TextView	hair=(TextView) findViewById(R.id.hair);
		TextView	hairtxt=(TextView) findViewById(R.id.hairtext);
		TextView	meli=(TextView) findViewById(R.id.meli);
		TextView	melitxt=(TextView) findViewById(R.id.melitext);
		TextView	sms=(TextView) findViewById(R.id.sms);
		TextView	smstxt=(TextView) findViewById(R.id.smstxt);
		TextView	ghel=(TextView) findViewById(R.id.ghelghalak);
		TextView	ghtxt=(TextView) findViewById(R.id.ghtxt);
		TextView hava=(TextView) findViewById(R.id.havash);
		TextView havatxt=(TextView) findViewById(R.id.havashtxt);
		TextView car=(TextView) findViewById(R.id.carpt);
		TextView carr=(TextView) findViewById(R.id.carpp);
		TextView note=(TextView) findViewById(R.id.notetext);
		TextView notetitle=(TextView) findViewById(R.id.notee);
		TextView fla=(TextView) findViewById(R.id.flatext);
		TextView flash=(TextView) findViewById(R.id.flash);
		TextView call=(TextView) findViewById(R.id.calltext);
		TextView calltxt=(TextView) findViewById(R.id.call);

		// Each label gets a string resource, passed through PersianReshape.reshape, and shows the
		// returned text. The resource name and the view name do not always match, for example fla
		// gets R.string.flash, so check each pairing line by line when editing.
		fla .setText(PersianReshape.reshape(getResources().getString(R.string.flash)));
		flash .setText(PersianReshape.reshape(getResources().getString(R.string.flashlight)));
		call .setText(PersianReshape.reshape(getResources().getString(R.string.call)));
		calltxt .setText(PersianReshape.reshape(getResources().getString(R.string.callmanager)));
		licenseTextView .setText(PersianReshape.reshape(getResources().getString(R.string.coment)));
		appname .setText(PersianReshape.reshape(getResources().getString(R.string.app_name)));
		etitle .setText(PersianReshape.reshape(getResources().getString(R.string.emil_title)));
		email .setText(PersianReshape.reshape(getResources().getString(R.string.email_addrese)));
		myname .setText(PersianReshape.reshape(getResources().getString(R.string.my_title)));
		other .setText(PersianReshape.reshape(getResources().getString(R.string.otherp)));
		meli .setText(PersianReshape.reshape(getResources().getString(R.string.meli)));
		melitxt .setText(PersianReshape.reshape(getResources().getString(R.string.melitxt)));
		sms .setText(PersianReshape.reshape(getResources().getString(R.string.sms)));
		smstxt .setText(PersianReshape.reshape(getResources().getString(R.string.smstxt)));
		ghel .setText(PersianReshape.reshape(getResources().getString(R.string.gheghelak)));
		ghtxt .setText(PersianReshape.reshape(getResources().getString(R.string.ghelghelaktext)));
		hava .setText(PersianReshape.reshape(getResources().getString(R.string.havash)));
		havatxt .setText(PersianReshape.reshape(getResources().getString(R.string.havashtxt)));
		car .setText(PersianReshape.reshape(getResources().getString(R.string.car)));
		carr .setText(PersianReshape.reshape(getResources().getString(R.string.carr)));
		note .setText(PersianReshape.reshape(getResources().getString(R.string.noteTITILE)));
		notetitle .setText(PersianReshape.reshape(getResources().getString(R.string.notetext)));
		istgah.setText(PersianReshape.reshape(getResources().getString(R.string.istgahpayam)));
		istgahtxt.setText(PersianReshape.reshape(getResources().getString(R.string.istgahtext)));
		ashpaz.setText(PersianReshape.reshape(getResources().getString(R.string.ashpazbashi)));
		ashpaztxt.setText(PersianReshape.reshape(getResources().getString(R.string.ashpaztext)));
		hair.setText(PersianReshape.reshape(getResources().getString(R.string.hair)));
		hairtxt.setText(PersianReshape.reshape(getResources().getString(R.string.hairtext)));
		// The font is loaded once from the asset path font/byekan.TTF, and this single Typeface
		// object is shared by all 28 labels below.
		Typeface newtf = Typeface.createFromAsset(getAssets(),"font/byekan.TTF");
		
		 licenseTextView .setTypeface(newtf);
		 appname.setTypeface(newtf);
		 email.setTypeface(newtf);
		 etitle.setTypeface(newtf);
		 myname.setTypeface(newtf);
		 other.setTypeface(newtf);
		 ashpaz.setTypeface(newtf);
		 ashpaztxt.setTypeface(newtf);
		 hair.setTypeface(newtf);
		 hairtxt.setTypeface(newtf);
		 istgah.setTypeface(newtf);
		 istgahtxt.setTypeface(newtf);
		 meli.setTypeface(newtf);
		 melitxt.setTypeface(newtf);
		 sms.setTypeface(newtf);
		 smstxt.setTypeface(newtf);
		 ghel.setTypeface(newtf);
		 ghtxt.setTypeface(newtf);
		 hava.setTypeface(newtf);
		 havatxt.setTypeface(newtf);
		 car.setTypeface(newtf);
		 carr.setTypeface(newtf);
		 note.setTypeface(newtf);
		 notetitle.setTypeface(newtf);
		 fla.setTypeface(newtf);
		 flash.setTypeface(newtf);
		 call.setTypeface(newtf);
		 calltxt.setTypeface(newtf);
	}


}
