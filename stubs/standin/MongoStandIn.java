// Stand-in for a MongoDB server, which is not served here: mongo-java-server, in memory, on
// 127.0.0.1:27017, the address the plug-in's MongoClient uses. Its data is gone when it stops.
package standin;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

public class MongoStandIn {

	public static void main(String[] args) throws InterruptedException {
		new MongoServer(new MemoryBackend()).bind("127.0.0.1", 27017);
		System.out.println("MongoDB stand-in listening on 127.0.0.1:27017; Ctrl-C stops it");
		Thread.currentThread().join();
	}

}
