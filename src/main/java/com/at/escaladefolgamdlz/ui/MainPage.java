/*
 * Builds the home screen: it binds the layout's views, clears the INFO_USER preferences once, sets
 * up the uniform-of-the-day panel, the water reminder button and the saved-scale shortcuts, and
 * then wires each button to another activity, a dialog or an external link. Almost all state lives
 * in the INFO_USER SharedPreferences file and is read again at each use, so values written by
 * other screens appear the next time onCreate runs. initComponents must run before anything else
 * touches the view fields, because checkUni, checkWater and the listeners use them directly. Play
 * Core tasks drive the update checks and the rate-limited in-app review request.
 */
package com.at.escaladefolgamdlz.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.landato.EscalaFolga.R;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;

public class MainPage extends AppCompatActivity {
    Button reportar, mudar, minhaEscala, minhaEsc, maisEsc, utilitarios, horarios, uniformes;

    /**
     * water is both the hydration shortcut and a status light: checkWater tints it by the
     * remaining percentage of the daily goal and makes it blink when that share is low.
     */
    ImageButton atualizar, bug, fav,share, water;
    /**
     * Containers for the two uniform panels; checkUni decides which of them stay visible.
     */
    LinearLayout cwb, vsa;
    TextView phrase, newBadge;

    /**
     * The L suffix forces long arithmetic. The product is 2,592,000,000, which is above the int
     * maximum of 2,147,483,647, so int arithmetic would overflow.
     */
    private static final long REVIEW_COOLDOWN = 30L * 24 * 60 * 60 * 1000; // 30 days in milliseconds
    /**
     * INFO_USER key holding the epoch millis at which the last review flow finished;
     * canRequestReview compares the current time against it.
     */
    private static final String LAST_REVIEW_DATE = "last_review_date";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initComponents, because findViewById searches this content
        // view.
        setContentView(R.layout.activity_main_page);

        //Inicializa os componentes da Página inicial!
        initComponents();

        // The cleanup runs only while the clean_cache marker is absent. It wipes every INFO_USER
        // entry and then writes the marker, so it happens once per install unless something clears
        // the marker again.
        if(getSharedPreferences("INFO_USER", MODE_PRIVATE).getString("clean_cache", "") == ""){
            SharedPreferences.Editor editor = getSharedPreferences("INFO_USER", MODE_PRIVATE).edit();
            // clear is applied before the marker is put, so the wipe cannot remove the marker that
            // is written right after it.
            editor.clear();
            editor.apply();
            editor.putString("clean_cache", "limpo");
            editor.apply();
        }


        // checkUni and initUniHj set the uniform panels, and checkWater tints and may animate the
        // water button; all three rely on the fields bound above.
        checkUni();
        initUniHj();
        checkWater();


        // The update query is started off the UI thread; only an available update leads to a
        // dialog, through handleAppUpdateInfo.
        new Thread(() -> {
            checkForAppUpdate();
        }).start();

        // Asks for a review at most once per REVIEW_COOLDOWN. On a fresh install the stored date
        // defaults to 0, so the first launch qualifies.
        if (canRequestReview()) requestReview();

        //Verifica se existe uma escala salva no app
        //Se sim, exibe o nome da escala gravada no botão, caso contrário
        //oculta os botões da escala gravada e inicia a animação no botão de mudar escala, alterando o texto para escolher escala.
        if (getSharedPreferences("INFO_USER", MODE_PRIVATE).getString("COLOR_SCALE", "").isEmpty()) {

            // With no saved scale there is nothing to open, so the shortcut is hidden and the
            // change-scale button blinks to draw the user to the chooser.
            minhaEscala.setVisibility(View.GONE);


            startEscalaAnimation();

            //muda o texto para "ESCOLHER ESCALA".
            mudar.setText("ESCOLHER ESCALA");
            minhaEsc.setVisibility(View.GONE);
        } else {
            //define o texto com o nome da escala salva.
            minhaEscala.setText(getSharedPreferences("INFO_USER", MODE_PRIVATE).getString("COLOR_SCALE", ""));
            //altera o texto do botão "Mudar escala"
            mudar.setText("ALTERAR MINHA ESCALA");

            //exibe o botão minha escala.
            minhaEsc.setVisibility(View.VISIBLE);

        }

       Calendar calendar = Calendar.getInstance();

       //NOTA: 0 Equivale a Janeiro, ..., Novembro equivale a 10.
        int currentMonth = calendar.get(Calendar.MONTH);

        //Exibe o aviso "nov" apenas no mês de Novembro
        newBadge = findViewById(R.id.nov);
        // Calendar.NOVEMBER is the same zero-based constant returned by Calendar.MONTH, so the
        // comparison needs no offset.
        if(currentMonth == Calendar.NOVEMBER){
            newBadge.setVisibility(View.VISIBLE);
        }else{
            newBadge.setVisibility(View.GONE);
        }

        // The notice appears on every launch until the neutral button stores a non-empty
        // msg_update value. OK only closes the dialog.
        if(getSharedPreferences("INFO_USER", MODE_PRIVATE).getString("msg_update", "").isEmpty()){
            AlertDialog.Builder builder = new AlertDialog.Builder(MainPage.this);
            String textoFinal = "Estamos mudando a cara do nosso app! \n\nCom isto pode ser que haja alguma falha. \n\nCaso identifique algum problema, por favor nos reporte atravéz do botão (REPORTAR PROBLEMA).\n\nEstaremos fazendo testes também e todos os problemas encontrados serão imediatamente solucionados.\n\nObrigado pela compreensão.";

            builder.setTitle("APLICATIVO ATUALIZADO");
            builder.setMessage(textoFinal);
            builder.setPositiveButton("OK", null);
            builder.setNeutralButton("NÃO MOSTRAR MAIS ESTA MENSAGEM", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SharedPreferences.Editor editor = getSharedPreferences("INFO_USER", MODE_PRIVATE).edit();
                    editor.putString("msg_update", "x");
                    editor.apply();
                }
            });

            builder.create().show();
        }




        //inicializa o botão de escolher escala
        mudar.setOnClickListener(view -> startActivity(new Intent(getApplicationContext(), Escalas.class)));

        // Each navigation button starts its activity with the application context; no extras are
        // passed.
        horarios.setOnClickListener(view -> startActivity(new Intent(getApplicationContext(), Horarios.class)));

        //se a gravação anterior existir, este botão fica visível e vira um atalho para o usuário acessar sua escala diretamente sem precisar gravar novamente.
        minhaEscala.setOnClickListener(view -> startActivity(new Intent(getApplicationContext(), PagCal.class)));

        // This button and minhaEscala both open PagCal, which is expected to read the saved scale
        // from preferences.
        minhaEsc.setOnClickListener(view -> startActivity(new Intent(getApplicationContext(), PagCal.class)));

        uniformes.setOnClickListener(view -> startActivity(new Intent(getApplicationContext(), UniformesMenu.class)));

        utilitarios.setOnClickListener(view -> startActivity(new Intent(getApplicationContext(), Utilitarios.class)));

        // A meta of 0, which is also the default when the key is missing, means no daily goal has
        // been set yet. The user is first asked to set one through DialogSetMetaWater; otherwise
        // the DialogWater tracker opens.
        water.setOnClickListener(View -> {

                if(getSharedPreferences("INFO_USER", MODE_PRIVATE).getInt("meta", 0) == 0){
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Você já se hidratou hoje?");
                    builder.setMessage("Estabeleça uma meta mínima diária de consumo de água e tente aumentar ao passar do tempo até o ideal para cuidar de sua saúde!");
                    builder.setPositiveButton("CONTINUAR", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            DialogSetMetaWater dialogSetMetaWater = new DialogSetMetaWater();
                            dialogSetMetaWater.show(getSupportFragmentManager(), "MyDialogFragment");

                        }
                    });
                    builder.setNegativeButton("SAIR", null);
                    builder.create().show();
                }else{

                    DialogWater diag = new DialogWater();
                    diag.show(getSupportFragmentManager(), "MyDialogFragment");
                }


        });




        //Verifica manualmente se há atualização disponível ao clicar no botão.
        atualizar.setOnClickListener(view -> {

            //Cria uma caixa de dialogo para exibir ao ser clicado no botão
            final android.app.AlertDialog progress = new android.app.AlertDialog.Builder(this).create();
            //Insere o título da caixa que será exibida ao clicar no botão.
            progress.setTitle("Buscando por atualização");
            // insere a mensagem da caixa que será exibido ao usuário
            progress.setMessage("Aguarde enquanto estamos verificando se há alguma atualização disponível para download..");
            //Exibe a caixa ao usuário com os parâmetros estabelecidos acima.
            progress.show();

            // Manual check: the progress dialog is dismissed in each of the success, cancel and
            // failure branches, so it never stays open once the task settles.
            AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);

            Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

            appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {

                    // Any availability other than UPDATE_AVAILABLE, such as an update already in
                    // progress, is reported as "no update".
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {

                        progress.dismiss();
                        showUpdateDialog();
                    }else{
                        //Encerra a caixa de diálogo anterior
                        progress.dismiss();
                        //Exibe uma mensagem ao usuário caso não encontre
                        Toast.makeText(MainPage.this, "Não há nenhuma autalização disponível!", Toast.LENGTH_SHORT).show();
                    }

            }).addOnCanceledListener(() -> {
                progress.dismiss();

                AlertDialog.Builder erro = new AlertDialog.Builder(MainPage.this);
                erro.setTitle("Operação cancelada!");
                erro.setMessage("A verificação de atualização foi cancelada por um erro desconhecido, tente novamente mais tarde.");
                erro.setPositiveButton("OK", null);
                erro.create().show();


            }).addOnFailureListener(e -> {
                progress.dismiss();

                AlertDialog.Builder erro = new AlertDialog.Builder(MainPage.this);
                erro.setTitle("Operação cancelada!");
                erro.setMessage("A verificação de atualização foi cancelada por um erro desconhecido, tente novamente mais tarde.");
                erro.setPositiveButton("OK", null);
                erro.create().show();
            });




        });




        // bug and reportar show the same confirmation and send the same greeting. The WhatsApp
        // link opens only after the user confirms.
        bug.setOnClickListener(view -> {
            AlertDialog.Builder dialog = new AlertDialog.Builder(MainPage.this);
            dialog.setTitle("Atenção");
            dialog.setMessage("Você será redirecionado para o aplicativo Whatsapp para reportar o problema e receber suporte, você deseja continuar?");
            dialog.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The number and the greeting text go straight into sendWhatsAppMessage, which
                    // builds the chat link.
                    String phoneNumber = "5500000000000";
                    String message = "AT Escalas de Folga 6x1 e 6x2 CWB\n\nOlá, estou utilizando o app e encontrei o seguinte problema:\n";

                    sendWhatsAppMessage(phoneNumber, message);

                }
            });
            dialog.setNegativeButton("Não", null);
            dialog.create();
            dialog.show();
        });

        reportar.setOnClickListener(view -> {
            AlertDialog.Builder dialog = new AlertDialog.Builder(MainPage.this);
            dialog.setTitle("Atenção");
            dialog.setMessage("Você será redirecionado para o aplicativo Whatsapp para reportar o problema e receber suporte, você deseja continuar?");
            dialog.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String phoneNumber = "5500000000000";
                    String message = "AT Escalas de Folga 6x1 e 6x2 CWB\n\nOlá, estou utilizando o app e encontrei o seguinte problema:\n";

                    sendWhatsAppMessage(phoneNumber, message);
                }
            });
            dialog.setNegativeButton("Não", null);
            dialog.create();
            dialog.show();
        });

        // Points users whose scale is missing to a separate app's store page; nothing is stored.
        maisEsc.setOnClickListener(view -> {
            AlertDialog.Builder dialog = new AlertDialog.Builder(MainPage.this);
            dialog.setTitle("Não encontrou a sua escala?");
            dialog.setMessage("Clique em BAIXAR O APP para ser redirecionado a Play Store e baixar o nosso app AT Turnos Escalas Trabalho que contém todas as escalas padrões mais utilizadas no Brasil!");
            dialog.setPositiveButton("BAIXAR O APP", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.at.atescalastrabalho&hl=pt_BR")));

                }
            });
            dialog.setNegativeButton("SAIR", null);
            dialog.create().show();
        });


        // The share button shares the app's own store link through the system chooser, and the
        // favourite button opens that same store listing.
        share.setOnClickListener(this::shareApp);
        fav.setOnClickListener((view) ->openPlayStore());


    }

    /**
     * Picks the uniform panels from the uni_initial_screen preference. "vsa" or "cwb" shows only
     * that panel; "ambos", an empty value or any other value shows both.
     */
    private void checkUni(){
        switch(getSharedPreferences("INFO_USER", MODE_PRIVATE).getString("uni_initial_screen", "")){
            case "vsa":
                vsa.setVisibility(View.VISIBLE);
                cwb.setVisibility(View.GONE);
                break;

            case "cwb":
                cwb.setVisibility(View.VISIBLE);
                vsa.setVisibility(View.GONE);
                break;

            case "ambos":
                cwb.setVisibility(View.VISIBLE);
                vsa.setVisibility(View.VISIBLE);
                break;

            default:
                cwb.setVisibility(View.VISIBLE);
                vsa.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Estimates the water left toward the daily goal. It assumes the whole meta drains evenly over
     * 24 hours from the valorat amount stored at the time in data. Example: meta 2400 gives 100
     * per hour; valorat 1500 saved 3 hours ago leaves 1500 - 300 = 1200, which is 50% of the goal,
     * so the button turns yellow. After 20 hours the loss of 2000 exceeds 1500, so the remainder
     * is clamped to 0 and the button turns red and blinks.
     */
    private void checkWater(){
        //Verifique se existe uma meta definida pelo usuário (valor diferente de 0)
        if(getSharedPreferences("INFO_USER", MODE_PRIVATE).getInt("meta", 0) != 0){


            // The current time is formatted and then parsed back with the same pattern, so both
            // values are at whole-second precision before they are compared.
            String dateAtual = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
            // data must have been saved in the dd/MM/yyyy HH:mm:ss pattern. An empty or
            // differently formatted value makes LocalDateTime.parse throw.
            String dateSave = getSharedPreferences("INFO_USER", MODE_PRIVATE).getString("data", "");

            // Float division spreads the daily goal over 24 hours, so a meta that is not a
            // multiple of 24 keeps its fraction. For example, 100/24 is about 4.17 per hour.
            float hourlyLoss = (float) getSharedPreferences("INFO_USER", MODE_PRIVATE).getInt("meta", 0) /24;
            float valorAt = getSharedPreferences("INFO_USER", MODE_PRIVATE).getFloat("valorat", 0f);

            DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
            int metaValue = getSharedPreferences("INFO_USER", MODE_PRIVATE).getInt("meta", 0);

            LocalDateTime dataSave = LocalDateTime.parse(dateSave, dateFormatter);
            LocalDateTime dataAtual = LocalDateTime.parse(dateAtual, dateFormatter);

            long timeInSeconds = ChronoUnit.SECONDS.between(dataSave, dataAtual);

            // Quantidade consumida ao passar do tempo, para calcular o valor, divide o nº de segundos por 3600 e multiplica pelo valor de água consumida por hora de uso (rate)
            float consumed = (timeInSeconds / 3600f) * hourlyLoss;

            //Verifica se a quantidade consumida em todo o período em que o usuário deixou de utilizar o app é maior que o valor atual, se sim, "zera" o hidrômetro.
            if (consumed > valorAt){
                // The remainder is never negative, so the percentage below never drops under 0.
                consumed = 0f;
            }else{
                //se for menor ou igual, subtrai o valor total a ser consumido do valor atual
                consumed = valorAt - consumed;
            }


            //Cálculo da porcentagem da taxa de consumo de água atual.
            float porc = (consumed / metaValue) * 100;

            // Bands: above 100 is blue, 80 up to 100 is green, between 10 and 80 is yellow,
            // and 10 or less is red with the blinking started below.
            if(porc > 100){
                // Above 100% means more water remains than the goal.
                ColorStateList colorStateList = ColorStateList.valueOf(Color.BLUE);
                water.setBackgroundTintList(colorStateList);

            }else if(porc <= 100 && porc > 80 || porc == 80.0){
                // Together with the next branches, 80 counts as green and 10 as red, so each
                // percentage of 0 or more falls into one band.
                ColorStateList colorStateList = ColorStateList.valueOf(Color.GREEN);
                water.setBackgroundTintList(colorStateList);
            }else if(porc < 80 && porc > 10){
                ColorStateList colorStateList = ColorStateList.valueOf(Color.YELLOW);
                water.setBackgroundTintList(colorStateList);
            } else if	(porc < 10 || porc == 10.0) {

                // Only the red band starts the blinking loop; nothing in this class stops it later
                // in the same activity instance.
                ColorStateList colorStateList = ColorStateList.valueOf(Color.RED);
                startWaterAnimation();
                water.setBackgroundTintList(colorStateList);
            }

        }
    }

    /**
     * Uri.encode percent-encodes the message, so its newlines and accented letters survive inside
     * the text query parameter.
     */
    private void sendWhatsAppMessage(String phoneNumber, String message) {
        String url = "https://api.whatsapp.com/send?phone=" + phoneNumber + "&text=" + Uri.encode(message);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    // Carrega a animação para o efeito de piscar-piscar no botão "Escolher uma escala".
    private void startEscalaAnimation() {
        // The two listeners restart each other, fadeOut then fadeIn then fadeOut, so the blink
        // loops until the view's animation is cleared.
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mudar.startAnimation(fadeIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mudar.startAnimation(fadeOut);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // The loop starts with fadeOut, so the button fades from visible first.
        mudar.startAnimation(fadeOut); // Inicia a animação
    }

    private void startWaterAnimation() {
        // Same ping-pong pair as startEscalaAnimation, applied to the water button.
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                water.startAnimation(fadeIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                water.startAnimation(fadeOut);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        water.startAnimation(fadeOut); // Inicia a animação
    }




    //Exibe a frase salva e atualiza a cor e o nome do uniforme de CWB e VSA de acordo com o dia da semana.
    private void initUniHj() {

        // The phrase comes from a separate preferences file named "frase", not from INFO_USER; if
        // none is saved, the TextView is set to an empty string.
        String fr = getSharedPreferences("frase", MODE_PRIVATE).getString("frase", "");
        TextView fTv = findViewById(R.id.phrase);
        fTv.setText(fr);


        TextView txtCwbUnHoje = findViewById(R.id.cwb_uniforme_txt_hj);
        TextView txtVsaUnHoje = findViewById(R.id.vsa_uniforme_txt_hj);

        ImageView vsaImgUni = findViewById(R.id.vsa_uniforme_img_hj);
        ImageView cwbImgUni = findViewById(R.id.cwb_uniforme_img_hj);

        // Obter a data atual
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK uses the device's local time zone, so the panel changes at local midnight.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        ColorStateList cores;

        switch (dayOfWeek) {

            // Each day sets the text and the tint together for both panels. rgb(238, 24, 166) is
            // the color used wherever the label is LILÁS.
            case Calendar.SUNDAY:
                //Domingo

                cores = ColorStateList.valueOf(Color.GRAY);

                txtCwbUnHoje.setText("CINZA");
                cwbImgUni.setBackgroundTintList(cores);

                cores = ColorStateList.valueOf(Color.rgb(238, 24, 166));
                txtVsaUnHoje.setText("LILÁS");
                vsaImgUni.setBackgroundTintList(cores);

                break;

            case Calendar.MONDAY:
                //Segunda-Feira
                cores = ColorStateList.valueOf(Color.BLUE);
                txtVsaUnHoje.setText("AZUL");
                vsaImgUni.setBackgroundTintList(cores);

                cores = ColorStateList.valueOf(Color.rgb(238, 24, 166));
                txtCwbUnHoje.setText("LILÁS");
                cwbImgUni.setBackgroundTintList(cores);


                break;

            case Calendar.TUESDAY:
                //terça
                cores = ColorStateList.valueOf(Color.rgb(238, 24, 166));
                txtVsaUnHoje.setText("LILÁS");
                vsaImgUni.setBackgroundTintList(cores);
                txtCwbUnHoje.setText("LILÁS");
                cwbImgUni.setBackgroundTintList(cores);

                break;

            case Calendar.WEDNESDAY:
                //quarta
                cores = ColorStateList.valueOf(Color.GRAY);

                txtCwbUnHoje.setText("CINZA");
                cwbImgUni.setBackgroundTintList(cores);
                txtVsaUnHoje.setText("CINZA");
                vsaImgUni.setBackgroundTintList(cores);


                break;

            case Calendar.THURSDAY:
                //Quinta
                cores = ColorStateList.valueOf(Color.GRAY);

                txtCwbUnHoje.setText("CINZA");
                cwbImgUni.setBackgroundTintList(cores);

                cores = ColorStateList.valueOf(Color.BLUE);
                txtVsaUnHoje.setText("AZUL");
                vsaImgUni.setBackgroundTintList(cores);


                break;

            case Calendar.FRIDAY:
                //Sexta
                cores = ColorStateList.valueOf(Color.BLUE);
                txtCwbUnHoje.setText("AZUL");
                cwbImgUni.setBackgroundTintList(cores);


                cores = ColorStateList.valueOf(Color.rgb(238, 24, 166));
                txtVsaUnHoje.setText("LILÁS");
                vsaImgUni.setBackgroundTintList(cores);

                break;

            case Calendar.SATURDAY:
                //sabado

                cores = ColorStateList.valueOf(Color.BLUE);
                txtCwbUnHoje.setText("AZUL");


                cwbImgUni.setBackgroundTintList(cores);


                cores = ColorStateList.valueOf(Color.GRAY);
                txtVsaUnHoje.setText("CINZA");
                vsaImgUni.setBackgroundTintList(cores);

                break;

        }


    }

    // verifica se há atualização disponível
    private void checkForAppUpdate() {

        // The background check registers only a success listener, so cancellation or failure is
        // silent here, unlike the manual check.
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            handleAppUpdateInfo(appUpdateInfo);
        });
    }

    // Caso a atualização esteja disponível, exibe uma caixa de diálogo convidando o usuario a atualizar o app
    private void handleAppUpdateInfo(AppUpdateInfo appUpdateInfo) {
        // Other availability states do nothing, so the user is interrupted only when a newer build
        // is actually available.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {

            showUpdateDialog();
        }
    }

    // Exibe a caixa de diálogo para o usuário
    private void showUpdateDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage("Nova versão disponível! Atualize para continuar utilizando o aplicativo.");
        builder.setTitle("Novidades");
        // Non-cancelable, so back or an outside tap cannot dismiss it; the only button opens the
        // store listing. The dialog closes when the button is pressed.
        builder.setCancelable(false);
        builder.setPositiveButton("Atualizar", (dialog, which) -> {
            openPlayStore();

        });
        builder.create().show();
    }


    /**
     * Requests ReviewInfo and then launches the review flow. The timestamp is stored when the flow
     * completes, whether or not a review was submitted. If the request fails, nothing is stored,
     * so the next onCreate tries again.
     */
    private void requestReview() {
        Log.d("MainActivity", "requestReview chamado");
        ReviewManager manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                Log.d("MainActivity", "Revisão solicitada com sucesso");
                Task<Void> flow = manager.launchReviewFlow(MainPage.this, reviewInfo);
                flow.addOnCompleteListener(task2 -> {
                    Log.d("MainActivity", "Fluxo de revisão lançado");
                    getSharedPreferences("INFO_USER", MODE_PRIVATE)
                            .edit()
                            .putLong(LAST_REVIEW_DATE, System.currentTimeMillis())
                            .apply();
                });
            } else {
                Log.e("MainActivity", "Erro ao solicitar revisão: " + task.getException());
            }
        });
    }



    private void openPlayStore() {


        // Opens this app's store listing; fav and the update dialog both use it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.landato.EscalaFolga&hl=pt_BR")));

    }

    private void shareApp(View view) {
        Intent it = new Intent(Intent.ACTION_SEND);
        it.setType("text/plain");

        String assunto = "Baixe já AT Turnos Escalas Trabalho na Play Store!";
        // The subject and body are sent as plain-text extras; the chooser lets the user pick the
        // target app.
        String cpartilha = "Ola! Este aplicativo GRÁTIS tem as escalas de folga da nossa empresa! Clique no link abaixo e instale pela Play Store agora!" + "\n" + "https://play.google.com/store/apps/details?id=com.landato.EscalaFolga";

        it.putExtra(Intent.EXTRA_SUBJECT, assunto);
        it.putExtra(Intent.EXTRA_TEXT, cpartilha);
        startActivity(Intent.createChooser(it, "Compartilhar usando..."));

    }

    private boolean canRequestReview() {
        SharedPreferences prefs = getSharedPreferences("INFO_USER", MODE_PRIVATE);
        long lastReviewDate = prefs.getLong(LAST_REVIEW_DATE, 0);
        // The difference must be strictly greater than 30 days. Exactly 2,592,000,000 ms after the
        // last review still returns false.
        return (System.currentTimeMillis() - lastReviewDate) > REVIEW_COOLDOWN;
    }

    /**
     * Binds the view fields to their layout ids; newBadge is bound separately in onCreate.
     */
    private void initComponents() {

        SharedPreferences preferences = getSharedPreferences("INFO_USER", MODE_PRIVATE);
        cwb = findViewById(R.id.llcwb);
        vsa = findViewById(R.id.llvsa);
        reportar = findViewById(R.id.report);
        atualizar = findViewById(R.id.atualizar);
        phrase = findViewById(R.id.phrase);
        mudar = findViewById(R.id.mudar_escala);
        minhaEscala = findViewById(R.id.minha_escala);
        minhaEsc = findViewById(R.id.ipms);
        maisEsc = findViewById(R.id.mais_escalas);
        bug = findViewById(R.id.bug);
        fav = findViewById(R.id.fav);
        utilitarios = findViewById(R.id.utilitarios);
        horarios = findViewById(R.id.horarios);
        uniformes = findViewById(R.id.uniformes);
        share = findViewById(R.id.share);
        water = findViewById(R.id.water);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
        // finishAffinity also finishes any activities below this one in the same task, so going
        // back from the home screen leaves the app instead of returning to an earlier screen.
        finishAffinity();

    }
}
