package com.at.escaladefolgamdlz.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.landato.EscalaFolga.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfReader;
import com.itextpdf.kernel.pdf.canvas.parser.PdfTextExtractor;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shows the day's phrase, picks a seasonal icon, then opens MainPage after the app-open ad closes,
 * fails, or times out.
 */
public class SplashActivity extends Activity{

    AppOpenAd appOpenAd;
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    private boolean isAdLoaded = false;
    /**
     * Set when the timeout has opened MainPage, so a load callback that comes later does nothing.
     */
    private boolean adTimedOut = false;
    private static final long AD_TIMEOUT = 8000;
    private Handler handler;
    private Runnable adTimeoutRunnable;
    private ImageView icon;
    private TextView frases;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        loadAppOpenAd();

        frases = findViewById(R.id.frases);
        // Configurar um formatador de data
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        // Obter a data atual
        Date dataAtual = new Date();
        // Formatar a data
        String dataFormatada = sdf.format(dataAtual);
        // "ut" holds the last day a phrase was picked, as dd/MM/yyyy; empty means first run.
        String ultimaAtt = getSharedPreferences("frase",MODE_PRIVATE).getString("ut","");
        SharedPreferences.Editor e = getSharedPreferences("frase",MODE_PRIVATE).edit();
        if(!ultimaAtt.equals("")){
            // On the same day the cached phrase is shown again, so the PDF is parsed at most once
            // per day.
            if(ultimaAtt.equals(dataFormatada)){
                frases.setText(getSharedPreferences("frase",MODE_PRIVATE).getString("frase",""));
            }else{
                // On a new day the id goes up by one, e.g. 3 becomes 4, and the phrase between "4.
                // " and "5. " is shown.
                e.putInt("id",getSharedPreferences("frase",MODE_PRIVATE).getInt("id",0)+1);
                // apply() updates the in-memory preferences at once, so the getInt below already
                // reads the new id.
                e.apply();
                String texto = extrairTextoDoPDF(this.getApplicationContext(),"frases.pdf");
                // Past the last phrase of the PDF the count starts again at phrase 1.
                if (!texto.contains(getSharedPreferences("frase",MODE_PRIVATE).getInt("id",0) + ". ")) {
                    e.putInt("id",1);
                    e.apply();
                }
                String frase =  extrairFrase(texto,
                        getSharedPreferences("frase",MODE_PRIVATE).getInt("id",0));
                e.putString("frase",frase);
                e.putString("ut",dataFormatada);
                e.apply();
                frases.setText(frase);
            }
        }else{
            // The first run starts at phrase 1 and stores id 1, so the next day asks for phrase 2.
            e.putString("ut",dataFormatada);
            String frase = extrairFrase(extrairTextoDoPDF(this.getApplicationContext(),"frases.pdf"),1);
            e.putString("frase",frase);
            e.putInt("id",1);
            frases.setText(frase);
            e.apply();
        }

        handler = new Handler();
        // Runs only if neither load callback came first, since both remove it; it then opens
        // MainPage and marks the time-out so that a late callback does not open it again.
        adTimeoutRunnable = () -> {
            if (appOpenAd == null) {
                // Se o anúncio não foi carregado dentro do tempo limite, vá para a MainPage
                adTimedOut = true;
                startActivity(new Intent(getApplicationContext(),MainPage.class));
            }
        };

        // AD_TIMEOUT is in milliseconds, so this fires 8 seconds after onCreate.
        handler.postDelayed(adTimeoutRunnable, AD_TIMEOUT);





        Calendar ca = Calendar.getInstance();

        icon = findViewById(R.id.icon);
        // November shows the moustache and October the ribbon; other months use the launcher icon.
        int cm = ca.get(Calendar.MONTH);
            if(cm == Calendar.NOVEMBER){
            icon.setImageDrawable(null);
            icon.setImageResource(R.drawable.bigode);
            icon.invalidate();}
        else if(cm == Calendar.OCTOBER){
                icon.setImageDrawable(null);
                icon.setImageResource(R.drawable.laco);
                icon.invalidate();}else{
                    icon.setImageDrawable(null);
                    icon.setImageResource(R.mipmap.ic_launcher);
                    icon.invalidate();

        }
    }


    /**
     * Either callback moves the flow on: a loaded ad is shown right away and a failed load opens
     * MainPage. Both cancel the timeout, and do nothing once it has already opened MainPage.
     */
    private void loadAppOpenAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AppOpenAd.load(
                this, "ca-app-pub-0000000000000000/0000000000", adRequest,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        handler.removeCallbacks(adTimeoutRunnable);
                        if (adTimedOut) return;
                        // Handle the loaded ad.
                        appOpenAd = ad;
                        isAdLoaded = true; // Marcar que o anúncio foi carregado
                        showAdIfAvailable(); // Mostrar o anúncio carregado
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error.
                        handler.removeCallbacks(adTimeoutRunnable);
                        if (adTimedOut) return;
                        startActivity(new Intent(getApplicationContext(),MainPage.class));
                    }
                });
    }

    /**
     * Every branch ends by opening MainPage: after the ad is dismissed, if it cannot be shown, or
     * if there is no ad.
     */
    public void showAdIfAvailable() {
        if (appOpenAd != null) {
            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Navegue para a MainPage após o fechamento do anúncio
                            startActivity(new Intent(getApplicationContext(), MainPage.class));
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            // Também navegue para a MainPage se o anúncio falhar ao ser exibido
                            startActivity(new Intent(getApplicationContext(), MainPage.class));
                        }
                    });
            appOpenAd.show(this);
        } else {
            // Se o anúncio não estiver disponível, navegue imediatamente para a MainPage
            startActivity(new Intent(getApplicationContext(), MainPage.class));
        }
    }

    /**
     * Returns the text from "n. " up to "n+1. ", with the "n. " marker removed. For example, "1.
     * Foo\n2. Bar" with n = 1 gives "Foo\n". "n. " must be in the text; the last phrase, with no
     * "n+1. " after it, runs to the end of the text.
     */
    public String extrairFrase(String texto, int numeroFrase){
        int begin = texto.indexOf(numeroFrase + ". ");
        int end = texto.indexOf((numeroFrase + 1) + ". ");
        if (end == -1) end = texto.length();
        String retorno = texto.substring(begin,end);
        return retorno.replaceAll(numeroFrase + ". ","");
    }
    /**
     * Concatenates the text of every page of an asset PDF. Returns null if the asset cannot be
     * opened or parsed.
     */
    public String extrairTextoDoPDF(Context context, String nomePdf) {
        try {
            InputStream is = context.getAssets().open(nomePdf);
            PdfReader reader = new PdfReader(is);
            PdfDocument pdfDoc = new PdfDocument(reader);

            StringBuilder sb = new StringBuilder();

            // iText numbers pages from 1, so the bound is inclusive.
            for (int i = 1; i <= pdfDoc.getNumberOfPages(); i++) {
                sb.append(PdfTextExtractor.getTextFromPage(pdfDoc.getPage(i)));
                // The newline keeps the end of one page from running into the first number on the
                // next.
                sb.append("\n");
            }

            pdfDoc.close();
            reader.close();
            is.close();

            return sb.toString();

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
