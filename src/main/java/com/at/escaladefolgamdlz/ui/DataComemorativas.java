/*
 * Shows the commemorative days that fall on the current day. onCreate loads the layout, writes
 * today's full date into a header text view, then calls setUpDates. setUpDates builds a fixed
 * in-memory list of named days keyed by day and month. It keeps the entries whose day and month
 * equal today's and either hands them to an AdapterDTC on the RecyclerView or reveals an
 * empty-state view. Pressing back leaves this screen and starts Utilitarios.
 */
package com.at.escaladefolgamdlz.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landato.EscalaFolga.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DataComemorativas extends Activity {
    /**
     * Assigned in onCreate before setUpDates runs. setUpDates reads it only when at least one
     * entry matches, but it must still be assigned first.
     */
    RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first, as Android requires for onCreate overrides. The layout
        // is set next because findViewById only finds views after setContentView has inflated
        // them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_comemorativas);
        recyclerView = findViewById(R.id.recyclerDC);
        // Kept in a local variable because the header is written once here and never touched
        // again.
        TextView dataHJ = findViewById(R.id.dataHJ);
        // Formats the current moment in the device's default time zone as a two-digit day, a
        // two-digit month and a four-digit year separated by slashes. This header text comes from
        // its own clock read, separate from the day-and-month key built in setUpDates.
        dataHJ.setText(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
        // Runs last so the RecyclerView field is already assigned when setUpDates needs it.
        setUpDates();
    }

    /**
     * Rebuilds the full list on every call, filters it down to today's entries and updates the
     * screen. Calling it again repeats all of this and sets a new adapter or shows the empty view
     * again.
     */
    public void setUpDates() {
        // Holds every entry in insertion order, and that order is the order in which matching
        // entries reach the adapter.
        ArrayList<DataComemorativa> datas = new ArrayList<>();
        // Each entry takes a display name, a date text of two-digit day, slash, two-digit month,
        // and a third string that is empty for every entry in this list. Only the date text takes
        // part in the filtering below.
        datas.add(new DataComemorativa("Confraternização Universal – Feriado Nacional", "01/01", ""));
        datas.add((new DataComemorativa("Dia Mundial da Paz", "01/01", "")));
        datas.add((new DataComemorativa("Dia da Abreugrafia", "04/01", "")));
        datas.add((new DataComemorativa("Dia do Hemofílico", "04/01", "")));
        datas.add((new DataComemorativa("Dia da Liberdade de Cultos", "07/01", "")));
        datas.add((new DataComemorativa("Dia do Leitor", "07/01", "")));
        datas.add((new DataComemorativa("Dia da Gratidão", "07/01", "")));
        datas.add((new DataComemorativa("Dia Nacional do Fotógrafo", "08/01", "")));
        datas.add((new DataComemorativa("Dia da Fotografia", "08/01", "")));
        datas.add((new DataComemorativa("Dia do Astronauta", "09/01", "")));
        datas.add((new DataComemorativa("Dia Nacional do Empresário Contábil", "12/01", "")));
        datas.add((new DataComemorativa("Dia do Treinador de Futebol", "14/01", "")));
        datas.add((new DataComemorativa("Dia do Enfermo", "14/01", "")));
        datas.add((new DataComemorativa("Dia mundial do Compositor", "15/01", "")));
        datas.add((new DataComemorativa("Dia Nacional do Jogo Limpo e de Combate ao Doping nos Esportes", "", "")));
        datas.add((new DataComemorativa("Dia dos Adultos", "15/01", "")));
        datas.add((new DataComemorativa("Dia dos Tribunais de Contas do Brasil", "17/01", "")));
        datas.add((new DataComemorativa("Dia Nacional do Cabeleireiro, Barbeiro, Esteticista, Manicure, Pedicure, Depilador e Maquiador", "18/01", "")));
        // This entry shares its day and month with two entries added earlier. On that day the
        // filtered list keeps the added order: the composer day, the adults day, then this one.
        datas.add((new DataComemorativa("Dia da Universidade", "15/01", "")));
        datas.add((new DataComemorativa("Dia Internacional do Riso", "18/01", "")));
        datas.add((new DataComemorativa("Dia Nacional do Farmacêutico", "20/01", "")));
        datas.add((new DataComemorativa("Dia Nacional de Combate à Intolerância Religiosa", "21/01", "")));
        datas.add((new DataComemorativa("Dia Nacional do Aposentado", "24/01", "")));
        datas.add((new DataComemorativa("Dia da Previdência Social", "24/01", "")));
        datas.add((new DataComemorativa("Dia Nacional da Bossa Nova", "25/01", "")));
        datas.add((new DataComemorativa("Dia do Carteiro", "25/01", "")));
        datas.add((new DataComemorativa("Dia dos Correios e Telégrafos", "", "")));
        // From here the entries continue with late-July days. Any day that has no entry anywhere
        // in this list gives an empty result and the empty-state view.
        datas.add((new DataComemorativa("Dia Nacional do Garimpeiro", "21/07", "")));
        datas.add((new DataComemorativa("Dia do Patrulheiro Rodoviário", "23/07", "")));
        datas.add((new DataComemorativa("Dia Nacional do Suinocultor", "24/07", "")));
        datas.add((new DataComemorativa("Dia do Motorista", "25/07", "")));
        datas.add((new DataComemorativa("Dia do Colono", "25/07", "")));
        datas.add((new DataComemorativa("Dia do Escritor", "25/07", "")));
        datas.add((new DataComemorativa("Dia do Carreteiro", "25/07", "")));
        datas.add((new DataComemorativa("Dia do Taxista", "25/07", "")));
        datas.add((new DataComemorativa("Dia dos Avós", "26/07", "")));
        datas.add((new DataComemorativa("Dia Nacional dos Arqueólogos", "26/07", "")));
        datas.add((new DataComemorativa("Dia Mundial contra as Hepatites", "28/07", "")));
        datas.add((new DataComemorativa("Dia do Agricultor", "28/07", "")));
        datas.add((new DataComemorativa("Dia dos Veteranos da Guerra", "28/07", "")));
        datas.add((new DataComemorativa("Dia Internacional da Amizade", "30/07", "")));
        datas.add((new DataComemorativa("Dia do Selo Postal Brasileiro", "01/08", "")));
        datas.add((new DataComemorativa("Dia do Cerealista", "01/08", "")));
        datas.add((new DataComemorativa("Dia Mundial da Amamentação", "01/08", "")));
        datas.add((new DataComemorativa("Dia do Capoeirista", "03/08", "")));
        datas.add((new DataComemorativa("Dia do Tintueiro", "03/08", "")));
        datas.add((new DataComemorativa("Dia do Sacerdote", "04/08", "")));
        datas.add((new DataComemorativa("Dia Nacional da Saúde", "05/08", "")));
        datas.add((new DataComemorativa("Dia das Vocações Sacerdotais", "05/08", "")));
        datas.add((new DataComemorativa("Dia do Pároco", "08/08", "")));
        datas.add((new DataComemorativa("Dia Internacional dos Povos Indígenas", "09/08", "")));
        datas.add((new DataComemorativa("Dia Nacional da Equoterapia", "09/08", "")));
        datas.add((new DataComemorativa("Dia do Magistrado", "11/08", "")));
        datas.add((new DataComemorativa("Dia do Estudante", "11/08", "")));
        datas.add((new DataComemorativa("Dia do Empregado Hoteleiro", "11/08", "")));
        datas.add((new DataComemorativa("Dia do Advogado", "11/08", "")));
        datas.add((new DataComemorativa("Dia do Garçom", "11/08", "")));
        datas.add((new DataComemorativa("Dia da Consciência Nacional", "11/08", "")));
        datas.add((new DataComemorativa("Dia Nacional da Juventude", "12/08", "")));
        datas.add((new DataComemorativa("Dia Internacional da Juventude", "12/08", "")));
        datas.add((new DataComemorativa("Dia Nacional das Artes", "12/08", "")));
        datas.add((new DataComemorativa("Dia Nacional Dos Direitos Humanos", "12/08", "")));
        datas.add((new DataComemorativa("Dia do Economista", "13/08", "")));
        datas.add((new DataComemorativa("Dia do Encarcerado", "13/08", "")));
        datas.add((new DataComemorativa("Dia Internacional dos Canhotos", "13/08", "")));
        datas.add((new DataComemorativa("Dia do Protesto", "14/08", "")));
        datas.add((new DataComemorativa("Dia da Unidade Humana", "14/08", "")));
        datas.add((new DataComemorativa("Dia Nacional das Santas Casas de Misericórdia", "", "")));
        datas.add((new DataComemorativa("Dia do Solteiro", "15/08", "")));
        datas.add((new DataComemorativa("Dia do Patrimônio Histórico", "17/08", "")));
        datas.add((new DataComemorativa("Dia Nacional do Campo Limpo", "18/08", "")));
        datas.add((new DataComemorativa("Dia da Penitência", "18/08", "")));
        datas.add((new DataComemorativa("Dia da Integração Jurídica Latino-Americana", "19/08", "")));
        datas.add((new DataComemorativa("Dia Mundial da Assistência Humanitária", "", "")));
        datas.add((new DataComemorativa("Dia Nacional do Historiador", "19/08", "")));
        datas.add((new DataComemorativa("Dia do Ator", "19/08", "")));
        datas.add((new DataComemorativa("Dia do Vizinho", "20/08", "")));
        datas.add((new DataComemorativa("Dia da Habitação", "21/08", "")));
        datas.add((new DataComemorativa("Dia do Folclore", "22/08", "")));
        datas.add((new DataComemorativa("Dia do Excepcional", "22/08", "")));
        datas.add((new DataComemorativa("Dia do Supervisor Educacional", "22/08", "")));
        datas.add((new DataComemorativa("Dia Internacional da Lembrança do Tráfico de Escravos e sua Abolição", "23/08", "")));
        datas.add((new DataComemorativa("Dia da Injustiça", "23/08", "")));
        datas.add((new DataComemorativa("Dia Nacional da Comunidade Ucraniana", "24/08", "")));
        datas.add((new DataComemorativa("Dia do Artista", "24/08", "")));
        datas.add((new DataComemorativa("Dia Internacional da Educação Infantil", "25/08", "")));
        datas.add((new DataComemorativa("Dia da Legalidade", "25/08", "")));
        datas.add((new DataComemorativa("Dia do Soldado", "25/08", "")));
        datas.add((new DataComemorativa("Dia do Feirante", "25/08", "")));
        datas.add((new DataComemorativa("Dia Internacional da Igualdade da Mulher", "26/08", "")));
        datas.add((new DataComemorativa("Dia das Vocações Legais", "26/08", "")));
        datas.add((new DataComemorativa("Dia do Catequista", "26/08", "")));
        datas.add((new DataComemorativa("Dia do Peão Psicológico", "27/08", "")));
        datas.add((new DataComemorativa("Dia Nacional do Psicólogo", "27/08", "")));
        datas.add((new DataComemorativa("Dia do Corretor de Imóveis", "27/08", "")));
        datas.add((new DataComemorativa("Dia Nacional de Combate e Prevenção ao Escalpelamento", "28/08", "")));
        datas.add((new DataComemorativa("Dia Nacional do Voluntariado", "28/08", "")));
        datas.add((new DataComemorativa("Dia da Avicultura", "28/08", "")));
        datas.add((new DataComemorativa("Dia do Avicultor", "28/08", "")));
        datas.add((new DataComemorativa("Dia Nacional do Vaqueiro", "29/08", "")));
        datas.add((new DataComemorativa("Dia Nacional contra Testes Nucleares", "29/08", "")));
        datas.add((new DataComemorativa("Dia Nacional de Combate ao Fumo", "29/08", "")));
        datas.add((new DataComemorativa("Dia Internacional dos Desaparecidos", "30/08", "")));
        datas.add((new DataComemorativa("Dia Nacional de Conscientização sobre a Esclerose Múltipla", "30/08", "")));
        datas.add((new DataComemorativa("Dia do Catequizando", "31/08", "")));
        datas.add((new DataComemorativa("Dia Nacional do Nutricionista", "31/08", "")));
        // Seven entries in a row share this day and month, so on that day the adapter receives all
        // seven in the order they are added here.
        datas.add((new DataComemorativa("Dia Internacional do Idoso", "01/10", "")));
        datas.add((new DataComemorativa("Dia Nacional do Vereador", "01/10", "")));
        datas.add((new DataComemorativa("Dia Nacional de Doação do Leite Humano", "01/10", "")));
        datas.add((new DataComemorativa("Dia Nacional do Vendedor", "01/10", "")));
        datas.add((new DataComemorativa("Dia do Prefeito", "01/10", "")));
        datas.add((new DataComemorativa("Dia do Barman", "01/10", "")));
        datas.add((new DataComemorativa("Dia do Agente Comercial", "01/10", "")));
        datas.add((new DataComemorativa("Dia Internacional pela Não Violência", "02/10", "")));
        datas.add((new DataComemorativa("Dia Nacional do Pacifismo Ativo e pelo Desarmamento", "02/10", "")));
        datas.add((new DataComemorativa("Dia do Petróleo Brasileiro", "03/10", "")));
        datas.add((new DataComemorativa("Dia Mundial do Dentista", "03/10", "")));
        datas.add((new DataComemorativa("Dia Nacional do Agente Comunitário de Saúde", "04/10", "")));
        datas.add((new DataComemorativa("Dia Nacional do Paisagista", "04/10", "")));
        datas.add((new DataComemorativa("Dia do Cão", "04/10", "")));
        datas.add((new DataComemorativa("Dia Universal da Anistia", "04/10", "")));
        datas.add((new DataComemorativa("Dia dos Animais", "04/10", "")));
        datas.add((new DataComemorativa("Dia Mundial dos Professores", "05/10", "")));
        datas.add((new DataComemorativa("Dia Nacional da Cidadania", "05/10", "")));
        datas.add((new DataComemorativa("Dia da Ave", "05/10", "")));
        datas.add((new DataComemorativa("Dia do Compositor", "07/10", "")));
        datas.add((new DataComemorativa("Dia Nacional do Combate a Cartéis", "08/10", "")));
        datas.add((new DataComemorativa("Dia Mundial dos Correios", "09/10", "")));
        datas.add((new DataComemorativa("Dia do Atletismo", "09/10", "")));
        // Same name and date as the previous entry. The filter keeps repeats, so on this day the
        // adapter gets three items: the postal entry and both athletics entries.
        datas.add((new DataComemorativa("Dia do Atletismo", "09/10", "")));
        datas.add((new DataComemorativa("Dia Nacional de Segurança e de Saúde nas Escolas", "10/10", "")));
        datas.add((new DataComemorativa("Dia Mundial da Saúde Mental", "10/10", "")));
        datas.add((new DataComemorativa("Dia da Guarda Municipal", "10/10", "")));
        datas.add((new DataComemorativa("Dia do Empresário Brasileiro", "10/10", "")));
        datas.add((new DataComemorativa("Dia do Representante Comercial", "10/10", "")));
        datas.add((new DataComemorativa("Dia Nacional de Prevenção da Obesidade", "11/10", "")));
        datas.add((new DataComemorativa("Dia do Deficiente Físico", "11/10", "")));
        datas.add((new DataComemorativa("Dia Nacional da Leitura", "12/10", "")));
        // Ten consecutive entries here share one day and month, the largest group in the list, so
        // that day gives the longest adapter list.
        datas.add((new DataComemorativa("Padroeira do Brasil – Feriado Nacional", "12/10", "")));
        datas.add((new DataComemorativa("Dia da Criança", "12/10", "")));
        datas.add((new DataComemorativa("Dia Nacional do Engenheiro Agrônomo", "12/10", "")));
        datas.add((new DataComemorativa("Dia do Corretor de Seguros", "12/10", "")));
        datas.add((new DataComemorativa("Dia do Mar", "12/10", "")));
        datas.add((new DataComemorativa("Dia da Hispanidade", "12/10", "")));
        datas.add((new DataComemorativa("Dia do Basquete", "12/10", "")));
        datas.add((new DataComemorativa("Dia da Raça", "12/10", "")));
        datas.add((new DataComemorativa("Dia das Américas", "12/10", "")));
        datas.add((new DataComemorativa("Dia Mundial da Visão", "13/10", "")));
        datas.add((new DataComemorativa("Dia do Fisioterapeuta", "13/10", "")));
        datas.add((new DataComemorativa("Dia Nacional da Pecuária", "14/10", "")));
        datas.add((new DataComemorativa("Dia do Professor – Feriado Escolar", "15/10", "")));
        datas.add((new DataComemorativa("Dia Mundial da Mulher Rural", "15/10", "")));
        datas.add((new DataComemorativa("Dia do Normalista", "15/10", "")));
        // The same name is added on two consecutive days, so it is listed on each of them.
        datas.add((new DataComemorativa("Dia do Normalista", "16/10", "")));
        datas.add((new DataComemorativa("Dia Mundial da Alimentação", "16/10", "")));
        datas.add((new DataComemorativa("Dia do Anestesista", "16/10", "")));
        datas.add((new DataComemorativa("Dia Nacional da Música Popular Brasileira", "17/10", "")));
        datas.add((new DataComemorativa("Dia Internacional para a Erradicação da Pobreza", "17/10", "")));
        datas.add((new DataComemorativa("Dia do Eletricista", "17/10", "")));
        datas.add((new DataComemorativa("Dia do Profissional de Propaganda", "17/10", "")));
        datas.add((new DataComemorativa("Dia da Agricultura", "17/10", "")));
        datas.add((new DataComemorativa("Dia Nacional do Distribuidor de Insumo Agrícola e Veterinário", "18/10", "")));
        datas.add((new DataComemorativa("Dia do Estivador", "18/10", "")));
        datas.add((new DataComemorativa("Dia do Pintor", "18/10", "")));
        datas.add((new DataComemorativa("Dia do Médico", "18/10", "")));
        datas.add((new DataComemorativa("Dia da Inovação", "19/10", "")));
        datas.add((new DataComemorativa("Dia Nacional do Maquinista Ferroviário", "20/10", "")));
        datas.add((new DataComemorativa("Dia do Poeta", "20/10", "")));
        datas.add((new DataComemorativa("Dia do Arquivista", "20/10", "")));
        datas.add((new DataComemorativa("Dia Internacional do Controlador de Tráfego Aéreo", "20/10", "")));
        datas.add((new DataComemorativa("Dia Nacional de Valorização da Família", "21/10", "")));
        datas.add((new DataComemorativa("Dia das Missões", "21/10", "")));
        datas.add((new DataComemorativa("Dia da Juventude Missionária", "21/10", "")));
        datas.add((new DataComemorativa("Dia da Santa Infância", "21/10", "")));
        datas.add((new DataComemorativa("Dia do Contato Publicitário", "21/10", "")));
        datas.add((new DataComemorativa("Dia do Radioamador", "22/10", "")));
        datas.add((new DataComemorativa("Dia do Paraquedista", "22/10", "")));
        datas.add((new DataComemorativa("Dia do Aviador", "23/10", "")));
        datas.add((new DataComemorativa("Dia das Nações Unidas", "24/10", "")));
        datas.add((new DataComemorativa("Dia Mundial de Informação sobre Desenvolvimento", "24/10", "")));
        datas.add((new DataComemorativa("Dia Nacional da Saúde Bucal", "25/10", "")));
        datas.add((new DataComemorativa("Dia do Sapateiro", "25/10", "")));
        datas.add((new DataComemorativa("Dia da Democracia", "25/10", "")));
        datas.add((new DataComemorativa("Dia do Movimento Pestalozziano no Brasil", "26/10", "")));
        datas.add((new DataComemorativa("Dia Nacional dos Trabalhadores Metroviários", "26/10", "")));
        datas.add((new DataComemorativa("Dia Mundial do Patrimônio Audiovisual", "27/10", "")));
        datas.add((new DataComemorativa("Dia Nacional de Luta pelos Direitos das Pessoas com Doenças Falciformes14", "27/10", "")));
        datas.add((new DataComemorativa("Dia Mundial de Oração pela Paz", "27/10", "")));
        datas.add((new DataComemorativa("Dia do Servidor Público", "28/10", "")));
        datas.add((new DataComemorativa("Dia Nacional do Cerimonialista", "29/10", "")));
        datas.add((new DataComemorativa("Dia Nacional de Combate à Psoríase15", "29/10", "")));
        datas.add((new DataComemorativa("Dia Nacional do Livro", "29/10", "")));
        datas.add((new DataComemorativa("Dia do Balconista", "30/10", "")));
        datas.add((new DataComemorativa("Dia dos Comerciários", "30/10", "")));
        datas.add((new DataComemorativa("Dia Mundial do Comissário de Voo", "31/10", "")));
        datas.add((new DataComemorativa("Dia da Reforma", "31/10", "")));
        datas.add((new DataComemorativa("Dia das Bruxas", "31/10", "")));

        // Builds today's key in the same two-digit day, slash, two-digit month form as the
        // entries, using the default time zone. For example, the twelfth of October becomes 12/10,
        // which matches ten entries.
        String today = new SimpleDateFormat("dd/MM").format(new Date());
        // A separate list for the matches, so the full list is left unchanged by the filter.
        ArrayList<DataComemorativa> atualDatas = new ArrayList<>();

        // Linear scan over every entry using exact string equality. A date written in any other
        // form, such as a single-digit day or month, never matches.
        for (DataComemorativa data : datas) {
            if (data.data.equals(today)) {
                // Every match is kept, repeats included, in the order of the full list.
                atualDatas.add(data);
            }
        }
        // An empty result leaves the RecyclerView without an adapter from this method and makes
        // the empty-state view visible instead. This method never hides that view again.
        if (atualDatas.isEmpty()) {
            // The empty-state view is looked up only here, when it is needed, and is not kept in a
            // field.
            findViewById(R.id.noDC).setVisibility(View.VISIBLE);
        } else {
            // The adapter receives this activity as its context along with the filtered list. A
            // new adapter replaces any earlier one each time setUpDates runs.
            recyclerView.setAdapter(new AdapterDTC(this, atualDatas));
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity. finish is then called again and
        // Utilitarios is started explicitly, so back from here opens a new Utilitarios screen.
        super.onBackPressed();
        finish();
        // The intent names Utilitarios through the application context, but the launch goes
        // through this activity's own startActivity, which still works after finishing has been
        // requested.
        startActivity(new Intent(getApplicationContext(), Utilitarios.class));
    }
}
